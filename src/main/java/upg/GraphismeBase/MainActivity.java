/*
 * Gives MakeChoiceActivity's behaviour, unchanged and with nothing added, the MainActivity name.
 */
package upg.GraphismeBase;

public class MainActivity extends MakeChoiceActivity {}
