/*
 * Holds a lookup table from Presenter.Background ordinals to small case numbers. Dark maps to 1
 * and Custom maps to 2, and every other constant keeps 0, the default value of an int array.
 */
package de.meltato.simplecurrency.app.ui.main.view;

import de.meltato.simplecurrency.app.ui.main.presenter.Presenter;

import kotlin.Metadata;

/**
 * Switch table for {@link Presenter.Background}.
 */
@Metadata(mv = {1, 1, 13})
public final class ThemeMapping {
  public static final int[] $SwitchMap$de$meltato$simplecurrency$app$ui$main$presenter$Presenter$ColorTheme =
      new int[Presenter.Background.values().length];

  static {
    $SwitchMap$de$meltato$simplecurrency$app$ui$main$presenter$Presenter$ColorTheme[
        Presenter.Background.Dark.ordinal()] = 1;
    $SwitchMap$de$meltato$simplecurrency$app$ui$main$presenter$Presenter$ColorTheme[
        Presenter.Background.Custom.ordinal()] = 2;
  }
}
