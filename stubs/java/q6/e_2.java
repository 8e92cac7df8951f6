// Stand-in for R8's q6.e_2 = kotlin.jvm.functions.Function2.
package q6;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
