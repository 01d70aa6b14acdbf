// Stand-in for LitePal, which no registry serves: the base of the objects LitePal stores.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Updates the rows that match the conditions (clause, then its values), or inserts this object. */
    public boolean saveOrUpdate(String... conditions) {
        return LitePal.saveOrUpdate(this, conditions);
    }
}
