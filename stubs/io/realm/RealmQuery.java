// Stand-in for Realm's RealmQuery: evaluates the conditions over the objects read from the JSON
// database file, in file order. Consecutive conditions are ANDed, or() separates alternatives
// (AND binds tighter), and beginGroup()/endGroup() bracket a sub-expression.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean test(Object object);
    }

    /** An OR of alternatives, each alternative an AND of conditions. */
    private static final class Group implements Condition {

        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        List<Condition> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        boolean isEmpty() {
            return alternatives.size() == 1 && current().isEmpty();
        }

        void checkComplete() {
            if (alternatives.size() > 1 && current().isEmpty()) {
                throw new IllegalStateException("or() must be followed by a condition");
            }
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> alternative : alternatives) {
                boolean all = true;
                for (Condition condition : alternative) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Marks a path that ran into a null link, which matches nothing. */
    private static final Object BROKEN_LINK = new Object();

    private final Class<E> clazz;
    private final List<E> objects;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String field, final String value) {
        final Field[] path = resolve(field);
        requireString(field, path);
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object fieldValue = read(object, path);
                return fieldValue != BROKEN_LINK && Objects.equals(fieldValue, value);
            }
        });
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return in(field, new Long[] {value});
    }

    public RealmQuery<E> in(String field, final Long[] values) {
        if (values == null) {
            throw new IllegalArgumentException("in() needs an array of values for field " + field);
        }
        final Field[] path = resolve(field);
        requireInteger(field, path);
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object fieldValue = read(object, path);
                if (fieldValue == BROKEN_LINK) {
                    return false;
                }
                for (Long value : values) {
                    if (value == null ? fieldValue == null
                            : fieldValue != null && ((Number) fieldValue).longValue() == value) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Realm applies Case.INSENSITIVE only to Latin-1 characters, while this stub lowercases any
     * text with Locale.ROOT, so Greek or Cyrillic letters also match regardless of case here.
     */
    public RealmQuery<E> contains(String field, final String value, final Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("contains() needs a non-null value for field " + field);
        }
        final Field[] path = resolve(field);
        requireString(field, path);
        final boolean insensitive = casing == Case.INSENSITIVE;
        final String needle = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                Object fieldValue = read(object, path);
                if (fieldValue == BROKEN_LINK || fieldValue == null) {
                    return false;
                }
                String text = (String) fieldValue;
                return (insensitive ? text.toLowerCase(Locale.ROOT) : text).contains(needle);
            }
        });
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        if (group.current().isEmpty()) {
            throw new IllegalStateException("or() must follow a condition");
        }
        group.alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        Group group = groups.pop();
        if (group.isEmpty()) {
            throw new IllegalStateException("Empty group: beginGroup() directly followed by endGroup()");
        }
        group.checkComplete();
        return add(group);
    }

    /**
     * Unlike Realm's RealmResults, which update as the database changes, this returns a fixed
     * snapshot of the objects that matched when it ran.
     */
    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        Group top = groups.peek();
        top.checkComplete();
        List<E> matches = new ArrayList<>();
        for (E object : objects) {
            if (top.test(object)) {
                matches.add(object);
            }
        }
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> add(Condition condition) {
        groups.peek().current().add(condition);
        return this;
    }

    /** Turns a dotted field path into the fields to follow, checking every name exists. */
    private Field[] resolve(String fieldPath) {
        if (fieldPath == null || fieldPath.isEmpty()) {
            throw new IllegalArgumentException("Field name must not be empty");
        }
        String[] names = fieldPath.split("\\.", -1);
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = findField(type, names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Unknown field '" + fieldPath + "' in " + clazz.getSimpleName());
            }
            field.setAccessible(true);
            path[i] = field;
            type = field.getType();
        }
        return path;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object read(Object object, Field[] path) {
        Object current = object;
        for (int i = 0; i < path.length; i++) {
            if (current == null) {
                return BROKEN_LINK;
            }
            try {
                current = path[i].get(current);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read field " + path[i].getName(), e);
            }
        }
        return current;
    }

    private static void requireString(String field, Field[] path) {
        if (path[path.length - 1].getType() != String.class) {
            throw new IllegalArgumentException("Field '" + field + "' is not a String");
        }
    }

    private static void requireInteger(String field, Field[] path) {
        Class<?> type = path[path.length - 1].getType();
        if (type != long.class && type != int.class && type != short.class && type != byte.class
                && type != Long.class && type != Integer.class && type != Short.class && type != Byte.class) {
            throw new IllegalArgumentException("Field '" + field + "' is not an integer number");
        }
    }
}
