// Stand-in for the spelling functions.Function2 of kotlin.jvm.functions.Function2 (= q6.e_2).
package functions;

public interface Function2 extends q6.e_2 {
}
