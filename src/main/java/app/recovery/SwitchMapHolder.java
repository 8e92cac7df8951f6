/*
 * Builds, once at class load, a table mapping MoveOutcome ordinals to switch case numbers: MOVED
 * to 1, UNREACHABLE to 2, and LEFT_BEHIND to 3. A switch on the table entry then picks the branch
 * for each outcome.
 */
package app.recovery;

import app.chain.RuleState;

/** Ordinal lookup tables for switches over enums. */
public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$app$recovery$MoveOutcome;

  static {
    // Sized from values(), so it has one slot per constant, three here. The slots are filled at
    // fixed indices, so the mapping holds only while the enum keeps its declared order of MOVED,
    // LEFT_BEHIND, UNREACHABLE.
    int[] moveOutcomes = new int[MoveOutcome.values().length];
    try {
      moveOutcomes[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      MoveOutcome outcome = MoveOutcome.MOVED;
      moveOutcomes[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      MoveOutcome outcome = MoveOutcome.MOVED;
      moveOutcomes[1] = 3;
    } catch (NoSuchFieldError e) {}
    int[] ruleStates = new int[RuleState.values().length];
    try {
      ruleStates[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      RuleState state = RuleState.RULE_BOUND;
      ruleStates[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      RuleState state = RuleState.RULE_BOUND;
      ruleStates[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      RuleState state = RuleState.RULE_BOUND;
      ruleStates[3] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$recovery$MoveOutcome = moveOutcomes;
  }
}
