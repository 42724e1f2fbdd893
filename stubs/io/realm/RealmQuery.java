// Stand-in for Realm Java's RealmQuery (Realm's native store does not run on a JVM): filters and
// sorts the in-memory objects by field name.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    interface Source<E> {
        List<E> all();
    }

    interface FieldReader {
        Object read(Object object, String field);
    }

    final RealmStore store;
    final Realm realm;
    private final Source<E> source;
    private final FieldReader reader;
    private final List<Predicate<E>> predicates = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Source<E> source, FieldReader reader) {
        this(realm.store, realm, source, reader);
    }

    /** realm: the instance that made the query, null for a migration's DynamicRealm. */
    RealmQuery(RealmStore store, Realm realm, Source<E> source, FieldReader reader) {
        this.store = store;
        this.realm = realm;
        this.source = source;
        this.reader = reader;
    }

    private RealmQuery<E> equal(String field, Object value) {
        predicates.add(e -> {
            Object v = reader.read(e, field);
            if (v instanceof Number && value instanceof Number) {
                return ((Number) v).doubleValue() == ((Number) value).doubleValue();
            }
            return Objects.equals(v, value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        predicates.add(e -> {
            Object v = reader.read(e, field);
            return v instanceof Date && ((Date) v).before(value);
        });
        return this;
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        order = comparator(reader, field, sortOrder);
        return this;
    }

    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        for (E e : source.all()) {
            boolean match = true;
            for (Predicate<E> p : predicates) {
                if (!p.test(e)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                result.add(e);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, realm, this::evaluate, reader);
    }

    /** Nulls first when ascending, as Realm sorts them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(FieldReader reader, String field, Sort sortOrder) {
        Comparator<E> c = (a, b) -> {
            Comparable x = (Comparable) reader.read(a, field);
            Comparable y = (Comparable) reader.read(b, field);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return x.compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? c.reversed() : c;
    }
}
