/*
 * Stand-in backend (see Backend): after-sale cases and customer reviews.
 */
package backend;

final class AfterSaleApi {
    private AfterSaleApi() {
    }

    static void register(Backend b) {
    }
}
