package de.meltato.simplecurrency.app.network.billing

enum class InAppProducts { PACKAGE_1, PACKAGE_2, PACKAGE_3, PACKAGE_ALL }
