/*
 * Gives a goods item's shelf location as floor, passageway, sequence and shelf number. The fields
 * are public and have accessors too. PickupOrderBean fills it from an order item's layer, cell
 * number, line and shelf id.
 */
package crv.cre.com.cn.pickorder.bean;

import java.io.Serializable;

public class PickRouteBean implements Serializable {
    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    /**
     * The public fields can be written directly, bypassing the setters.
     */
    public int floor;//货位层

    public String passageway;//货位列

    public int sequence;//货位行

    public String getPassageway() {
        return passageway;
    }

    public void setPassageway(String passageway) {
        this.passageway = passageway;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


    public String getShelves_number() {
        return shelves_number;
    }

    public void setShelves_number(String shelves_number) {
        this.shelves_number = shelves_number;
    }

    public String shelves_number;//货架
}
