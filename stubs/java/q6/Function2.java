// Stand-in for the spelling q6.Function2 of kotlin.jvm.functions.Function2 (= q6.e_2).
package q6;

public interface Function2 extends e_2 {
}
