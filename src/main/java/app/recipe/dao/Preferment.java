/*
 * Holds one preferment recipe: the dough inputs, the preferment settings, and the split of flour,
 * water, salt and yeast into recipe, preferment and final amounts.
 */
package app.recipe.dao;

/**
 * One saved row of the preferment table. An id of 0 lets the table number a new row.
 */
public class Preferment {
    public int id;
    public String name;
    public int doughWeight;
    public double hydrationPct;
    public double saltPct;
    public double yeastPct;
    public double prefermentPct;
    public double prefermentHydration;
    public double prefermentYeastPct;
    public double recipeFlourQty;
    public double recipeWaterQty;
    public double recipeSaltQty;
    public double recipeYeastQty;
    public double prefermentFlourQty;
    public double prefermentWaterQty;
    public double prefermentSaltQty;
    public double prefermentYeastQty;
    public double finalFlourQty;
    public double finalWaterQty;
    public double finalSaltQty;
    public double finalYeastQty;
    public String date;

    /**
     * Only id and name are set here; every number stays 0 and date stays null until each is
     * assigned.
     */
    public Preferment(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * For a record not yet stored.
     */
    public Preferment(String name) {
        this(0, name);
    }
}
