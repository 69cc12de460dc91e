/*
 * Plain data item with a priority, text fields, two lists and a selection flag; items sort by
 * priority in ascending order.
 */
package app.callbacks;

import java.util.ArrayList;

public final class RankedItem implements Comparable {
        public int priority;
        public String name;
        public String summary;
        public final ArrayList links;
        public final ArrayList children;
        public String tag;
        public boolean selected = false;

        public RankedItem() {
            children = new ArrayList<>();
            links = new ArrayList<>();
        }

        /**
         * The fourth argument becomes children and the fifth becomes links, the reverse of the
         * field order. Both lists are stored as given, not copied.
         */
        public RankedItem(int i, String name2, String summary2, ArrayList t, ArrayList p, String q) {
            this.priority = i;
            this.name = name2;
            this.summary = summary2;
            this.selected = false;
            children = t;
            links = p;
            tag = q;
        }

        /**
         * Sets summary and tag to empty strings, while the no-argument constructor leaves them
         * null.
         */
        public RankedItem(int priority2, String string) {
            this.selected = false;
            this.priority = priority2;
            this.name = string;
            this.summary = "";
            children = new ArrayList<>();
            links = new ArrayList<>();
            tag = "";
        }

        @Override
        @SuppressWarnings("rawtypes")
        public int compareTo(Object another) {
            // null also fails instanceof, so it gets a ClassCastException rather than a
            // NullPointerException.
            if (!(another instanceof RankedItem)) {
                throw new ClassCastException("Invalid object");
            }
            // Integer.compare cannot overflow: priorities Integer.MIN_VALUE and 1 give a negative
            // result, whereas subtraction would wrap around to a positive one.
            return Integer.compare(this.priority, ((RankedItem) another).priority);
        }

    }
