// Stand-in for functions.ActionCallback, a spelling of kotlin.jvm.functions.Function0 (= q6.a_2).
package functions;

public interface ActionCallback extends q6.a_2 {
}
