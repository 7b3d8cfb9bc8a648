/*
 * Stand-in backend (see Backend): the personal centre: shop switch, pick statistics.
 */
package backend;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Backend b) {
    }
}
