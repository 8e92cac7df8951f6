// Stand-in for the spelling q6.Function0 of kotlin.jvm.functions.Function0 (= q6.a_2).
package q6;

public interface Function0 extends a_2 {
}
