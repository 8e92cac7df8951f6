// Stand-in for the spelling q6.Function1 of kotlin.jvm.functions.Function1 (= q6.c_2).
package q6;

public interface Function1 extends c_2 {
}
