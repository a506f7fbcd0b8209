/*
 * Declares lookup by id, full listing, insert and delete for BakersPercent records.
 */
package app.recipe.dao;

import java.util.List;

public interface BakersPercentDao {
    BakersPercent getById(int id);
    List<BakersPercent> getAll();
    void insert(BakersPercent bakersPct);
    void delete(BakersPercent bakersPct);
}
