// Stand-in for the R8-merged library class b1.c_2; as the base of app.uri's value classes it adds nothing.
package b1;

public class c_2 {
}
