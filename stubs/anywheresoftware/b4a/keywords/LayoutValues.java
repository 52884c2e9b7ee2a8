// Stand-in for the B4A runtime's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues): the screen variant
// handed to designer scripts; this project's scripts read nothing from it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
