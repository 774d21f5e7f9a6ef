/*
 * Tests the search screen: a home search that opens a product and saves the word, a local-life
 * search that lists shops, and the search history. The screen switches between a history fragment
 * and a result fragment. fragment() finds one of them by exact class, and shown() also asserts
 * that it is visible before returning its list. history() reads the words as the history list
 * shows them, skipping the list's first position.
 */
package com.cyreto.compass.renren.ui.common.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.db.DbManagerSearch;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.home.BrowseCase;
import com.cyreto.compass.renren.ui.home.ShopDetailAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends BrowseCase {

    @Test
    public void searchFromHomeFindsProductsAndOpensOne() {
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.llSearch);
        SearchCommonAct search = next(SearchCommonAct.class);
        // etSerach is the screen's search field, named as it stands.
        type(search, R.id.etSerach, "保温");
        click(search, R.id.tvSubmit);
        RecyclerView list = shown(search, SearchResultListFrag.class);
        waitRows(list, 1);
        assertEquals("不锈钢保温杯", title(row(list, 0)));
        click(row(list, 0));
        ProductDetailAct detail = next(ProductDetailAct.class);
        waitFor("the product", () -> text(detail, R.id.tvTitle).equals("不锈钢保温杯"));
        // The submitted word is stored in the local search database, newest at index 0.
        assertEquals("保温", DbManagerSearch.getInstance(app).queryAllList().get(0).getName());
    }

    @Test
    public void localLifeSearchFindsShops() {
        Intent intent = new Intent(app, SearchCommonAct.class).putExtra("from", "本地生活");
        SearchCommonAct search = start(intent, SearchCommonAct.class);
        type(search, R.id.etSerach, "超市");
        click(search, R.id.tvSubmit);
        RecyclerView list = shown(search, SearchResultShopLifeFrag.class);
        waitRows(list, 1);
        assertEquals("阳光超市", title(row(list, 0)));
        click(row(list, 0));
        next(ShopDetailAct.class);
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndCanBeDeletedOrCleared() {
        SearchCommonAct search = start(SearchCommonAct.class);
        // Four submits with one repeat. History keeps each word once, newest first, which gives
        // [茶, 苹果, 草莓].
        for (String word : new String[]{"苹果", "草莓", "苹果", "茶"}) {
            type(search, R.id.etSerach, word);
            click(search, R.id.tvSubmit);
        }
        // A blank query brings the history fragment back; idle() lets that switch run before it is
        // checked.
        type(search, R.id.etSerach, "  ");
        idle();
        assertTrue(fragment(search, SearchHistoryFrag.class).isVisible());
        List<String> words = history(search);
        assertEquals("[茶, 苹果, 草莓]", words.toString());

        RecyclerView list = shown(search, SearchHistoryFrag.class);
        // Position 2 holds 苹果 because position 0 is not a word. Tapping it fills the field and
        // shows results again.
        click(row(list, 2));
        assertEquals("苹果", text(search, R.id.etSerach));
        assertTrue(fragment(search, SearchResultListFrag.class).isVisible());

        type(search, R.id.etSerach, "");
        idle();
        // Deletes the row at position 1, 茶, which leaves [苹果, 草莓].
        click(row(list, 1).findViewById(R.id.ivDelete));
        assertEquals("[苹果, 草莓]", history(search).toString());
        // The clear button sits in the list's parent, not in a row. After clearing, only position
        // 0 remains, so the count is 1.
        click(((View) list.getParent()).findViewById(R.id.tvClear));
        assertEquals("[]", history(search).toString());
        assertEquals(1, list.getAdapter().getItemCount());

        // Submitting an empty field only toasts.
        click(search, R.id.tvSubmit);
        assertEquals("请输入搜索的内容", toast());
    }

    /**
     * Matches the exact class, not subclasses, and fails the test if no such fragment is attached.
     */
    private <T extends Fragment> T fragment(SearchCommonAct search, Class<T> cls) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private RecyclerView shown(SearchCommonAct search, Class<? extends Fragment> cls) {
        Fragment f = fragment(search, cls);
        assertTrue(cls.getSimpleName() + " hidden", f.isVisible());
        // The list inside the fragment's own view.
        return f.getView().findViewById(R.id.rvCommonRefresh);
    }

    /** The history rows the history screen shows, top first. */
    private List<String> history(SearchCommonAct search) {
        // Starts at 1 because position 0 is not a history word.
        RecyclerView list = fragment(search, SearchHistoryFrag.class).getView().findViewById(R.id.rvCommonRefresh);
        List<String> words = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            words.add(((TextView) row(list, i).findViewById(R.id.tvValue)).getText().toString());
        }
        return words;
    }
}
