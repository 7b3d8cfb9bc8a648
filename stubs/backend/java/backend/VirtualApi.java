/*
 * Stand-in backend (see Backend): out-of-stock handling and the virtual shop.
 */
package backend;

final class VirtualApi {
    private VirtualApi() {
    }

    static void register(Backend b) {
    }
}
