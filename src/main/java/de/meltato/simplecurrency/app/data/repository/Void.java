/*
 * Empty marker value that repository observables emit when they carry no data.
 */
package de.meltato.simplecurrency.app.data.repository;

public class Void {
}
