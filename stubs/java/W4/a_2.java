// Stand-in for R8's W4.a_2 = Hilt's DefaultViewModelFactories.ActivityEntryPoint, a marker of the activity component.
package W4;

public interface a_2 {
}
