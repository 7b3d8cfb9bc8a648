/*
 * Stand-in backend (see Backend): print data and the print queue.
 */
package backend;

final class PrintApi {
    private PrintApi() {
    }

    static void register(Backend b) {
    }
}
