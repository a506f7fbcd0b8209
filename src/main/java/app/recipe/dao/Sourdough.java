package app.recipe.dao;

/**
 * One saved row of the sourdough table. An id of 0 lets the table number a new row.
 */
public class Sourdough {
    public int id;
    public String name;
    public int doughWeight;
    public double hydrationPct;
    public double saltPct;
    public double levainPct;
    public double levainHydrationPct;
    public double recipeFlourQty;
    public double recipeWaterQty;
    public double recipeSaltQty;
    public double levainFlourQty;
    public double levainWaterQty;
    public double finalFlourQty;
    public double finalWaterQty;
    public double finalSaltQty;
    public String date;

    public Sourdough(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Sourdough(String name) {
        this(0, name);
    }
}
