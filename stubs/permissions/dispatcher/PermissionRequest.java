// Stand-in for PermissionsDispatcher's PermissionRequest: the user's answer to a rationale.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
