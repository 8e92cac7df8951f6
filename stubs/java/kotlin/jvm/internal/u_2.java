// Stand-in for R8's kotlin.jvm.internal.u_2 = kotlin.jvm.internal.Ref.ObjectRef (a nullable holder variable).
package kotlin.jvm.internal;

public final class u_2 {
    public Object element;
}
