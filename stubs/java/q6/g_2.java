// Stand-in for R8's q6.g_2 = kotlin.jvm.functions.Function4.
package q6;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
