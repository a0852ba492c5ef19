// Stand-in for the host platform's query builder: the query forms the project builds, each a
// test over in-memory items.
package atg.repository;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Builds queries over the items of a view. */
public interface QueryBuilder {
  int EQUALS = 4;
  int NOT_EQUALS = 5;
  int LESS_THAN = 6;
  int GREATER_THAN = 7;
  int LESS_THAN_OR_EQUALS = 8;
  int GREATER_THAN_OR_EQUALS = 9;

  /** The value of a property, or of a dotted path through item references. */
  default QueryExpression createPropertyQueryExpression(String pPropertyName) {
    return item -> QueryBuilderSupport.pathValue(item, pPropertyName);
  }

  default QueryExpression createConstantQueryExpression(Object pValue) {
    return item -> pValue;
  }

  default Query createComparisonQuery(QueryExpression pLeft, QueryExpression pRight, int pOperation) {
    return item -> QueryBuilderSupport.compare(pLeft.evaluate(item), pRight.evaluate(item), pOperation);
  }

  default Query createAndQuery(Query[] pQueries) {
    return item -> Arrays.stream(pQueries).allMatch(q -> q.matches(item));
  }

  default Query createOrQuery(Query[] pQueries) {
    return item -> Arrays.stream(pQueries).anyMatch(q -> q.matches(item));
  }

  default Query createNotQuery(Query pQuery) {
    return item -> !pQuery.matches(item);
  }

  /** Every item. */
  default Query createUnconstrainedQuery() {
    return item -> true;
  }

  /** The multi-valued property holds the value. */
  default Query createIncludesQuery(QueryExpression pCollection, QueryExpression pValue) {
    return item -> QueryBuilderSupport.elements(pCollection.evaluate(item)).stream()
        .anyMatch(e -> QueryBuilderSupport.same(e, pValue.evaluate(item)));
  }

  /** The multi-valued property holds one of the values. */
  default Query createIncludesAnyQuery(QueryExpression pCollection, QueryExpression pValues) {
    return item -> QueryBuilderSupport.elements(pValues.evaluate(item)).stream()
        .anyMatch(v -> QueryBuilderSupport.elements(pCollection.evaluate(item)).stream()
            .anyMatch(e -> QueryBuilderSupport.same(e, v)));
  }

  /** The multi-valued property holds every one of the values. */
  default Query createIncludesAllQuery(QueryExpression pCollection, QueryExpression pValues) {
    return item -> QueryBuilderSupport.elements(pValues.evaluate(item)).stream()
        .allMatch(v -> QueryBuilderSupport.elements(pCollection.evaluate(item)).stream()
            .anyMatch(e -> QueryBuilderSupport.same(e, v)));
  }

  default Query createIsNullQuery(QueryExpression pExpression) {
    return item -> pExpression.evaluate(item) == null;
  }

  /** Items with one of the ids. */
  default Query createIdMatchingQuery(String[] pIds) {
    List<String> ids = Arrays.asList(pIds);
    return item -> ids.contains(item.getRepositoryId());
  }

  /** Value rules shared by the queries. */
  final class QueryBuilderSupport {
    private QueryBuilderSupport() {
    }

    static Object pathValue(RepositoryItem pItem, String pPath) {
      Object value = pItem;
      for (String part : pPath.split("\\.")) {
        if (!(value instanceof RepositoryItem)) return null;
        value = ((RepositoryItem) value).getPropertyValue(part);
      }
      return value;
    }

    /** The members of a collection, array or map's values; a single value alone. */
    static Collection<?> elements(Object pValue) {
      if (pValue == null) return Collections.emptyList();
      if (pValue instanceof Collection) return (Collection<?>) pValue;
      if (pValue instanceof Map) return ((Map<?, ?>) pValue).values();
      if (pValue.getClass().isArray()) {
        Object[] values = new Object[Array.getLength(pValue)];
        for (int i = 0; i < values.length; i++) values[i] = Array.get(pValue, i);
        return Arrays.asList(values);
      }
      return Collections.singletonList(pValue);
    }

    /** Equal values; an item equals its id, numbers compare by value. */
    public static boolean same(Object pLeft, Object pRight) {
      if (pLeft == null || pRight == null) return pLeft == pRight;
      return order(pLeft, pRight, false) == 0;
    }

    /** Orders two values: numbers by value, items by id, other values by their text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int order(Object pLeft, Object pRight, boolean pIgnoreCase) {
      Object left = pLeft instanceof RepositoryItem ? ((RepositoryItem) pLeft).getRepositoryId() : pLeft;
      Object right = pRight instanceof RepositoryItem ? ((RepositoryItem) pRight).getRepositoryId() : pRight;
      if (left instanceof Number && right instanceof Number) {
        return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
      }
      if (left instanceof Comparable && left.getClass() == right.getClass() && !(left instanceof String)) {
        return ((Comparable) left).compareTo(right);
      }
      return pIgnoreCase ? left.toString().compareToIgnoreCase(right.toString())
          : left.toString().compareTo(right.toString());
    }

    static boolean compare(Object pLeft, Object pRight, int pOperation) {
      if (pOperation == EQUALS) return same(pLeft, pRight);
      if (pOperation == NOT_EQUALS) return !same(pLeft, pRight);
      if (pLeft == null || pRight == null) return false;
      int order = order(pLeft, pRight, false);
      switch (pOperation) {
        case LESS_THAN: return order < 0;
        case GREATER_THAN: return order > 0;
        case LESS_THAN_OR_EQUALS: return order <= 0;
        case GREATER_THAN_OR_EQUALS: return order >= 0;
        default: throw new IllegalArgumentException("operation " + pOperation);
      }
    }
  }
}
