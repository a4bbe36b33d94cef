package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Creates the inflated views and records those carrying binding attributes, with the attributes
 * stored on them as an AttributeMap.
 */
public final class ViewFactory implements LayoutInflater.Factory {

    private static final String NAMESPACE = "http://schemas.lorvevex.com/binding";
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public ArrayList<View> views = new ArrayList<>();
    private final LayoutInflater inflater;

    public ViewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = createView(name, attrs);
        if (view == null || !(attrs instanceof XmlPullParser)) {
            return view;
        }

        XmlPullParser parser = (XmlPullParser) attrs;
        AttributeMap map = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (!NAMESPACE.equals(parser.getAttributeNamespace(i))) {
                continue;
            }
            if (map == null) {
                map = new AttributeMap();
            }
            map.handlers.put(parser.getAttributeName(i), new HandledValue(map, parser.getAttributeValue(i)));
        }

        if (map != null) {
            ThemeHelper.setAttributeMap(view, map);
            views.add(view);
        }
        return view;
    }

    // Returns null when no class is found, so the inflater tries on its own.
    private View createView(String name, AttributeSet attrs) {
        if (name.indexOf('.') != -1) {
            try {
                return inflater.createView(name, null, attrs);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        for (String prefix : PREFIXES) {
            try {
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return null;
    }
}
