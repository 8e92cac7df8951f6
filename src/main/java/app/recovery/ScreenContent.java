/*
 * Draws pieces of screen chrome for a SettingsNavigator, one piece per caseIndex. Cases 0, 2, 4, 7
 * and 9 draw an app bar with a shared title block. Each fills its icon slot with a child
 * ScreenContent at the next index: 1, 3, 5, 8 or 10. Those child cases draw an icon button whose
 * click lambda wraps the same navigator. Cases 6 and the default also draw icon buttons, but no
 * case here nests them. Every case first checks whether its group may be skipped, and always
 * returns Unit.
 */
package app.recovery;

import actions.ComposeValueLambda;
import app.nav.SettingsNavigator;
import app.settings.WalletScreens;
import kotlin.jvm.functions.Function0;
import callbacks.PairCallback;
import controls.AppBarStyle;
import controls.AppBars;
import controls.IconButtons;
import kotlin.Unit;
import graphics.ColorMath;
import graphics.Palette;
import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;
import runtime.Sentinels;
import runtime.UiComposer;

public final class ScreenContent implements PairCallback {

  /**
   * Shared by a parent case and the child it creates. Each icon-button case both tracks it with
   * composer.changed and hands it to ComposeValueLambda.
   */
  public final SettingsNavigator state;

  /**
   * Values of 11 and above, and negative values, take the default branch.
   */
  public final int caseIndex;

  public ScreenContent(SettingsNavigator state, int caseIndex) {
    this.caseIndex = caseIndex;
    this.state = state;
  }

  @Override
  public Object invoke(Object _composer, Object _changed) {
    switch (caseIndex) {
      case 0: {
        UiComposer composer = (UiComposer) _composer;
        // The body is skipped only when the low two bits of _changed equal 2 and the composer
        // reports skipping. For example, _changed 6 (binary 110) can skip, while 7 (binary 111)
        // always runs the body. _changed must be an Integer and _composer a UiComposer, or the
        // casts throw.
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableBlock title = ComposeStyles.titleLambda;
          // Wraps a child ScreenContent at index 1 under key 1534689877, so the icon slot draws
          // case 1 with the same navigator. Each app-bar case uses its own key for its child.
          ComposableBlock icon = ComposableBlocks.rememberBlock(1534689877, new ScreenContent(this.state, 1), composer);
          float size = AppBarStyle.defaultSize;
          // Only case 0 passes Palette.presetColor and 22 to colors; the other app-bar cases pass
          // 0L and 30 and share one color value. The trailing 390 and 186 are the same in every
          // app-bar call here.
          AppBars.appBar(title, null, icon, null, 0.0F, null,
              AppBarStyle.colors(ColorMath.toColor(4279049781L), 0L, Palette.presetColor, composer, 22),
              composer, 390, 186);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // The click lambda is rebuilt only when the navigator changed since the last
          // composition, or when nothing is remembered yet, which the EMPTY sentinel signals.
          // Otherwise the button keeps the same callback object across recompositions.
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 3);
            composer.updateRememberedValue(rememberedValue);
          }
          // Case 1 uses ComposeStyles.subtitleLambda as the button content. The other icon-button
          // cases take their content from WalletScreens. The arguments 196608 and 30 are the same
          // in every iconButton call here.
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, ComposeStyles.subtitleLambda, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableBlock title = WalletScreens.firstTitle;
          // The pairs are fixed: case 2 nests 3, 4 nests 5, 7 nests 8, and 9 nests 10. Changing
          // one index without its partner gives a title the wrong icon button.
          ComposableBlock icon = ComposableBlocks.rememberBlock(-1304339101, new ScreenContent(this.state, 3), composer);
          float size = AppBarStyle.defaultSize;
          AppBars.appBar(title, null, icon, null, 0.0F, null,
              AppBarStyle.colors(ColorMath.toColor(4278851112L), 0L, 0L, composer, 30),
              composer, 390, 186);
        }
        return Unit.INSTANCE;
      }
      case 3: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            // The ComposeValueLambda index follows its own numbering: case 1 uses 3, case 3 uses
            // 4, case 5 uses 5, case 6 uses 6, case 8 uses 7, case 10 uses 8, and the default uses
            // 10.
            rememberedValue = new ComposeValueLambda(this.state, 4);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.firstIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      case 4: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableBlock title = WalletScreens.secondTitle;
          ComposableBlock icon = ComposableBlocks.rememberBlock(1495178174, new ScreenContent(this.state, 5), composer);
          float size = AppBarStyle.defaultSize;
          AppBars.appBar(title, null, icon, null, 0.0F, null,
              AppBarStyle.colors(ColorMath.toColor(4278851112L), 0L, 0L, composer, 30),
              composer, 390, 186);
        }
        return Unit.INSTANCE;
      }
      case 5: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 5);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.secondIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      // No case in this class creates a ScreenContent with index 6 or a default index. These
      // branches run only for objects built directly with those values.
      case 6: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 6);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.extraIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      case 7: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableBlock title = WalletScreens.thirdTitle;
          ComposableBlock icon = ComposableBlocks.rememberBlock(-789044155, new ScreenContent(this.state, 8), composer);
          float size = AppBarStyle.defaultSize;
          AppBars.appBar(title, null, icon, null, 0.0F, null,
              AppBarStyle.colors(ColorMath.toColor(4278851112L), 0L, 0L, composer, 30),
              composer, 390, 186);
        }
        return Unit.INSTANCE;
      }
      case 8: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 7);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.thirdIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      case 9: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposableBlock title = WalletScreens.fourthTitle;
          ComposableBlock icon = ComposableBlocks.rememberBlock(1235887170, new ScreenContent(this.state, 10), composer);
          float size = AppBarStyle.defaultSize;
          AppBars.appBar(title, null, icon, null, 0.0F, null,
              AppBarStyle.colors(ColorMath.toColor(4278851112L), 0L, 0L, composer, 30),
              composer, 390, 186);
        }
        return Unit.INSTANCE;
      }
      case 10: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 8);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.fourthIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
      default: {
        UiComposer composer = (UiComposer) _composer;
        if ((((Integer) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          boolean changed = composer.changed(this.state);
          Object rememberedValue = composer.rememberedValue();
          if (changed || rememberedValue == Sentinels.EMPTY) {
            rememberedValue = new ComposeValueLambda(this.state, 10);
            composer.updateRememberedValue(rememberedValue);
          }
          IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, WalletScreens.lastIcon, composer, 196608, 30);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
