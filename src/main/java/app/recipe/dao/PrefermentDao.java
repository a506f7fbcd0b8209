/*
 * Declares insert, delete, lookup by id and full listing for Preferment records.
 */
package app.recipe.dao;

import java.util.List;

public interface PrefermentDao {
    void insert(Preferment preferment);
    void delete(Preferment preferment);
    Preferment getById(int id);
    List<Preferment> getAll();
}
