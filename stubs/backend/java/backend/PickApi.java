/*
 * Stand-in backend (see Backend): picking: pick lists, grabbing, pick detail, completion, finished lists, counts.
 */
package backend;

final class PickApi {
    private PickApi() {
    }

    static void register(Backend b) {
    }
}
