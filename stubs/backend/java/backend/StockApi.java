/*
 * Stand-in backend (see Backend): warehouse goods, cells and stock, stock-take sheets.
 */
package backend;

final class StockApi {
    private StockApi() {
    }

    static void register(Backend b) {
    }
}
