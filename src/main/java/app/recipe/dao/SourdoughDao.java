/*
 * Declares insert, delete, lookup by id and full listing for Sourdough records.
 */
package app.recipe.dao;

import java.util.List;

public interface SourdoughDao {
    void insert(Sourdough sourdough);
    void delete(Sourdough sourdough);
    Sourdough getById(int id);
    List<Sourdough> getAll();
}
