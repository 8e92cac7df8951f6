// Stand-in for the spelling functions.Function1 of kotlin.jvm.functions.Function1 (= q6.c_2).
package functions;

public interface Function1 extends q6.c_2 {
}
