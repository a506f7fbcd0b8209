/*
 * Plain holder for one baker's-percentage recipe: its name, its save date as text, the flour
 * weight, the three percentages and the weights derived from them. All fields are public for
 * direct reads and writes.
 */
package app.recipe.dao;

/**
 * One saved row of the bakerspct table. An id of 0 lets the table number a new row.
 */
public class BakersPercent {
    public int id;
    public String name;
    public String date;
    /**
     * Flour is a whole number, while every other quantity is a double.
     */
    public int flourQty;
    /**
     * Percentages are kept as percent numbers; the detail screen adds "%" after them, so 65 shows
     * as "65%".
     */
    public double hydrationPct;
    public double yeastPct;
    public double saltPct;
    public double waterQty;
    public double yeastQty;
    public double saltQty;
    public double totalDough;

    public BakersPercent(int id, String name, String date, int flourQty, double hydrationPct, double yeastPct,
                         double saltPct, double waterQty, double yeastQty, double saltQty, double totalDough) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.flourQty = flourQty;
        this.hydrationPct = hydrationPct;
        this.yeastPct = yeastPct;
        this.saltPct = saltPct;
        this.waterQty = waterQty;
        this.yeastQty = yeastQty;
        this.saltQty = saltQty;
        this.totalDough = totalDough;
    }

    /**
     * For records not yet stored; every field except id is given here.
     */
    public BakersPercent(String name, String date, int flourQty, double hydrationPct, double yeastPct,
                         double saltPct, double waterQty, double yeastQty, double saltQty, double totalDough) {
        this(0, name, date, flourQty, hydrationPct, yeastPct, saltPct, waterQty, yeastQty, saltQty, totalDough);
    }
}
