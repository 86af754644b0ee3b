/*
 * Small static helpers: it converts between LanguageKeyboardFilter and LocalKeyboardFilter, checks
 * XmlPullParser tags and attributes, and builds Kotlin-style lists. It also animates a view's
 * alpha and scale, formats colors as CSS rgba strings, and builds a channels navigation direction.
 * binomial supplies the counts that combinationValue adds up to rank a sequence of element widths.
 * createSupervisorJob supplies the job that AppConfig.getCoroutineScope puts into each new
 * lifecycle scope.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.ViewModelStoreOwner;

import app.channels.ActionGlobalChannelsFragment;

import androidx.core.text.TextUtilsCompat;
import androidx.navigation.NavDirections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.istar.onlinetv.R;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import keyboard.model.LanguageKeyboardFilter;

import local.LocalKeyboardFilter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


public class ViewAnimations  {

    public static final LocalKeyboardFilter toLocalItem(LanguageKeyboardFilter languageKeyboardFilter) {
        Intrinsics.checkNotNullParameter(languageKeyboardFilter, "<this>");
        return new LocalKeyboardFilter(languageKeyboardFilter.name, languageKeyboardFilter.value);
    }

    /**
     * Copies each item's first and second into a new LanguageKeyboardFilter in list order; the
     * initial capacity is the list's size.
     */
    public static final List toKeyboardFilters(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            LocalKeyboardFilter item = (LocalKeyboardFilter) it.next();
            Intrinsics.checkNotNullParameter(item, "<this>");
            arrayList.add(new LanguageKeyboardFilter(item.first, item.second));
        }
        return arrayList;
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return (xmlPullParser.getEventType() == XmlPullParser.END_TAG) && xmlPullParser.getName().equals(str);
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return (xmlPullParser.getEventType() == XmlPullParser.START_TAG) && xmlPullParser.getName().equals(str);
    }

    /**
     * With no arguments it returns the shared EmptyList; otherwise it returns Arrays.asList, a
     * fixed-size list backed by the argument array.
     */
    public static final List listOf(Object... objArr) {
        return objArr.length > 0 ? Arrays.asList(objArr) : EmptyList.INSTANCE;
    }

    public static CompletableJob createSupervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static NavDirections channelsDirection(String categoryName, String channelsUrl, int i) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(channelsUrl, "channelsUrl");
        return new ActionGlobalChannelsFragment(categoryName, channelsUrl, i, false);
    }

    public static final void animateAlpha(View view, float f, long j) {
        ViewPropertyAnimator animate = view.animate();
        animate.alpha(f);
        animate.setDuration(j).start();
    }

    /**
     * view.animate() returns the same ViewPropertyAnimator each time for a view, so the X and Y
     * scale end up in one animation with the same duration.
     */
    public static final void animateScale(View view, float f, long j) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewPropertyAnimator animate = view.animate();
        animate.scaleX(f);
        animate.setDuration(j).start();
        view.animate().scaleY(f).setDuration(j).start();
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static Object checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return obj;
    }

    /**
     * Computes C(n, k) by multiplying n down to larger+1 while dividing by 1 up to smaller as it
     * goes. This keeps intermediate values small, and each division is exact because a product of
     * j consecutive integers is divisible by j!. For example, n=5 and k=2 give 5/1=5, then
     * 5*4/2=10.
     */
    public static int binomial(int n, int k) {
        int smaller = n - k;
        int larger = k;
        if (smaller > larger) {
            int swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int result = 1;
        int divisor = 1;
        for (; n > larger; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * For example, "x" gives ".x,.x *", which matches the element with the class and all of its
     * descendants.
     */
    public static String classSelector(String str) {
        return "." + str + ",." + str + " *";
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null when there is
     * none.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * For example, package "a.b" and "1.2" give "a.b_1.2.apk".
     */
    public static final String apkFileName(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getPackageName() + "_" + str + ".apk";
    }

    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Sums, for each position except the last, the number of width sequences with the same
     * remaining total but a smaller width at that position. binomial(remaining-1, k) counts the
     * splits of the remaining total into elements-1 positive parts, and the excess terms remove
     * splits where a width is larger than maxWidth. A position's bit in narrowMask is cleared
     * after its first trial width, so the restrictNarrow subtraction applies only when every
     * earlier width, and the trial at this position so far, are greater than 1.
     */
    public static int combinationValue(int[] widths, int maxWidth, boolean restrictNarrow) {
        int length = widths.length;
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int value = 0;
        int narrowMask = 0;
        for (int index = 0; index < length - 1; index++) {
            int bit = 1 << index;
            narrowMask |= bit;
            int width = 1;
            for (; width < widths[index]; width++) {
                int remaining = total - width;
                int elements = length - index;
                int k = elements - 2;
                int count = binomial(remaining - 1, k);
                if (restrictNarrow && narrowMask == 0) {
                    int rest = elements - 1;
                    if (remaining - rest >= rest) {
                        count -= binomial(remaining - elements, k);
                    }
                }
                if (elements - 1 > 1) {
                    int excess = 0;
                    for (int w = remaining - k; w > maxWidth; w--) {
                        excess += binomial(remaining - w - 1, elements - 3);
                    }
                    count -= ((length - 1) - index) * excess;
                } else if (remaining > maxWidth) {
                    count--;
                }
                value += count;
                narrowMask &= ~bit;
            }
            // After the inner loop, width equals widths[index] when that is at least 1, so total
            // becomes the sum of the widths still to be ranked.
            total -= width;
        }
        return value;
    }

    /**
     * True only when every bit of i is set in the event's source; i = 0 always matches.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * A layout direction of 1 is right-to-left for the default locale.
     */
    public static final boolean isRtl() {
        Locale locale = Locale.getDefault();
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    public static final List singletonListOf(Object obj) {
        return Collections.singletonList(obj);
    }

    public static final List mutableListOf(Object... objArr) {
        return objArr.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(objArr));
    }

    /**
     * Size 0 gives EmptyList, size 1 gives a singleton copy, and any larger list is returned as it
     * is.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : EmptyList.INSTANCE;
    }

    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Alpha is scaled to 0 to 1 and printed with three decimals under Locale.US so the decimal
     * separator is always a point; for example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String toCssRgba(int i) {
        Object[] objArr = new Object[4];
        objArr[0] = Integer.valueOf(Color.red(i));
        objArr[1] = Integer.valueOf(Color.green(i));
        objArr[2] = Integer.valueOf(Color.blue(i));
        double alpha = Color.alpha(i);
        Double.isNaN(alpha);
        objArr[3] = Double.valueOf(alpha / 255.0d);
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", objArr);
    }
}
