// Stand-in for RxPermissions' ensure transformer (minified oc.c_2): each trigger asks for the permissions and
// gives whether every one is granted to the app.
package oc;

public final class c_2 {
    public final e_2 permissions;
    public final String[] names;

    public c_2(e_2 permissions, String[] names) {
        this.permissions = permissions;
        this.names = names;
    }

    public xd.k_2<Boolean> a(xd.j_2<?> trigger) {
        return new xd.j_2<>(trigger.source.flatMap(t -> permissions.request(names)));
    }
}
