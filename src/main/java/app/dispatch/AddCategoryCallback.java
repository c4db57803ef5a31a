/*
 * Runs when a lock-category request succeeds: it adds categoryId to the category ids stored in
 * prefs and saves them, then posts the localized add message and a dismiss event on the owning
 * PinViewModel.
 */
package app.dispatch;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.response.ResponseBase;

public final class AddCategoryCallback implements ae.b_2 {
    public final PinViewModel owner;
    public final long categoryId;

    public AddCategoryCallback(PinViewModel owner, long categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public final void e(Object obj) {
        PinViewModel owner = this.owner;
        long categoryId = this.categoryId;
        ResponseBase base = (ResponseBase) obj;

        CategoryIds ids = owner.repository.prefs.getCategoryIds();
        // When prefs hold no ids yet, a new CategoryIds is started, so the first locked category
        // still gets saved.
        if (ids == null) {
            ids = new CategoryIds();
        }
        ids.categoryIds.add(categoryId);
        owner.repository.prefs.saveCategoryIds(ids);
        owner.messageEvent.setValue(
                owner.languageObservable.q.add_msg
        );
        owner.dismissEvent.setValue(null);
    }
}
