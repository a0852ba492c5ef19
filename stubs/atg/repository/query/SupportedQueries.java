// Stand-in for the host platform's record of the query forms a repository view supports. The
// generated BeanInfo classes carry Java-serialized instances of it; this class keeps the name,
// serialVersionUID and fields those streams need.
package atg.repository.query;

import java.io.Serializable;

/** Which query forms a view supports. */
public class SupportedQueries implements Serializable {
  private static final long serialVersionUID = 1558748039716977076L;

  boolean mAndQuerySupported;
  boolean mComparisonQuerySupported;
  boolean mConstantQueryExpressionSupported;
  boolean mCountQueryExpressionSupported;
  boolean mElementAtQueryExpressionSupported;
  boolean mInFoldersQuerySupported;
  boolean mIncludesAllQuerySupported;
  boolean mIncludesAnyQuerySupported;
  boolean mIncludesItemQuerySupported;
  boolean mIncludesQuerySupported;
  boolean mIndexOfQueryExpressionSupported;
  boolean mIsNullQuerySupported;
  boolean mMatchIdQuerySupported;
  boolean mNotQuerySupported;
  boolean mOrQuerySupported;
  boolean mPatternMatchIgnoreCaseSupported;
  boolean mPatternMatchQuerySupported;
  boolean mPropertyOfExpressionQueryExpressionSupported;
  boolean mPropertyQueryExpressionSupported;
  boolean mReferencedByQuerySupported;
  boolean mTextSearchPropertySupported;
  boolean mTextSearchQuerySupported;
  boolean mUnconstrainedQuerySupported;
  String[] mTextSearchFormats;
}
