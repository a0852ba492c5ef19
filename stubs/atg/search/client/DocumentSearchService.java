// Stand-in for a search engine behind the project's search tags (atg.search.SearchService is the
// interface such engines implement): it searches the documents of a repository in memory. A
// document matches a full-text context when its title and summary hold every word of the text
// (search) or any of them (findSimilar); the context's date bounds, title, sort, result limit and
// paging apply as the context asks.
package atg.search.client;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.search.FullTextSearchContext;
import atg.search.GenericResult;
import atg.search.SearchContext;
import atg.search.SearchResults;
import atg.search.SearchService;
import atg.search.SortResultsSupport;
import atg.search.exception.SearchException;
import atg.search.iphrase.IPhraseSearchContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Searches the documents of a repository. */
public class DocumentSearchService extends GenericService implements SearchService, SortResultsSupport {
  private Repository mRepository;
  private String mItemDescriptor = "document";
  private boolean mSortCaseSensitive = false;

  /** The repository of the documents: title, url, summary, type, created and lastModified. */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  /** The item descriptor of the documents. */
  public String getItemDescriptor() { return mItemDescriptor; }
  public void setItemDescriptor(String pItemDescriptor) { mItemDescriptor = pItemDescriptor; }

  public boolean getSortCaseSensitive() { return mSortCaseSensitive; }
  public void setSortCaseSensitive(boolean pSortCaseSensitive) { mSortCaseSensitive = pSortCaseSensitive; }

  /** The documents holding every word of the context's text. */
  public SearchResults search(SearchContext pContext) throws SearchException {
    return search(pContext, words(contextText(pContext)), true, null);
  }

  /**
   * The documents holding any word of the context's text or, when an i-Phrase context names a
   * document by id, of that document's title; the named document itself is left out.
   */
  public SearchResults findSimilar(SearchContext pContext) throws SearchException {
    String like = pContext instanceof IPhraseSearchContext ? ((IPhraseSearchContext) pContext).getFindSimilarForId() : null;
    if (StringUtils.isBlank(like)) return search(pContext, words(contextText(pContext)), false, null);
    try {
      RepositoryItem document = mRepository.getItem(like, mItemDescriptor);
      return search(pContext, words(document == null ? null : (String) document.getPropertyValue("title")), false, like);
    } catch (RepositoryException exc) {
      throw new SearchException(exc);
    }
  }

  private SearchResults search(SearchContext pContext, List<String> pWords, boolean pAllWords, String pExcludedId)
    throws SearchException {
    RepositoryItem[] documents;
    try {
      RepositoryView view = mRepository.getView(mItemDescriptor);
      documents = view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
    } catch (RepositoryException exc) {
      throw new SearchException(exc);
    }
    List<Object[]> hits = new ArrayList<>();
    for (RepositoryItem document : documents == null ? new RepositoryItem[0] : documents) {
      if (document.getRepositoryId().equals(pExcludedId)
          || !within((Date) document.getPropertyValue("created"), pContext.getCreatedDateMin(), pContext.getCreatedDateMax())
          || !within((Date) document.getPropertyValue("lastModified"), pContext.getLastModifiedDateMin(), pContext.getLastModifiedDateMax())
          || !titleMatches(pContext, (String) document.getPropertyValue("title"))) {
        continue;
      }
      String text = (document.getPropertyValue("title") + " " + document.getPropertyValue("summary")).toLowerCase(Locale.ROOT);
      int matched = 0;
      int score = 0;
      for (String word : pWords) {
        int count = StringUtils.numOccurrences(text, word);
        if (count > 0) matched++;
        score += count;
      }
      if (pAllWords ? matched == pWords.size() : matched > 0) hits.add(new Object[] {document, score});
    }
    hits.sort(order(pContext));
    if (pContext.getMaxResults() != null && hits.size() > pContext.getMaxResults()) {
      hits = hits.subList(0, pContext.getMaxResults());
    }
    return page(pContext, hits, String.join(" ", pWords));
  }

  /** The results of the context's page; positions are counted from 1. */
  private SearchResults page(SearchContext pContext, List<Object[]> pHits, String pQuestion) {
    int total = pHits.size();
    int perPage = pContext.getResultsPerPage() == null || pContext.getResultsPerPage() <= 0 ? Math.max(total, 1) : pContext.getResultsPerPage();
    int pageNumber = pContext.getPageNumber() == null ? 1 : Math.max(pContext.getPageNumber(), 1);
    int start = Math.min((pageNumber - 1) * perPage, total);
    int end = Math.min(start + perPage, total);
    double best = pHits.stream().mapToInt(h -> (Integer) h[1]).max().orElse(0);
    GenericResult[] results = new GenericResult[end - start];
    for (int i = start; i < end; i++) {
      RepositoryItem document = (RepositoryItem) pHits.get(i)[0];
      int score = (Integer) pHits.get(i)[1];
      results[i - start] = new GenericResult((String) document.getPropertyValue("title"), (String) document.getPropertyValue("url"),
        (String) document.getPropertyValue("summary"), best > 0 ? score / best : 0, score);
    }
    return new SearchResults(results, end > start ? start + 1 : 0, end, pageNumber, (total + perPage - 1) / perPage, total,
      pContext instanceof FullTextSearchContext ? ((FullTextSearchContext) pContext).getSearchSystemProperties() : null, pQuestion);
  }

  /** The order the context asks: by title, date (lastModified), type, or else relevance. */
  private Comparator<Object[]> order(SearchContext pContext) {
    String field = pContext.getSortField() == null ? "" : pContext.getSortField();
    Comparator<Object[]> order;
    if (field.equals(SearchContext.SORT_FIELD_TITLE) || field.equals(SearchContext.SORT_FIELD_DOCTYPE)) {
      String property = field.equals(SearchContext.SORT_FIELD_TITLE) ? "title" : "type";
      order = Comparator.comparing(h -> text(((RepositoryItem) h[0]).getPropertyValue(property)));
    } else if (field.equals(SearchContext.SORT_FIELD_MODIFY_DATE)) {
      order = Comparator.comparing(h -> (Date) ((RepositoryItem) h[0]).getPropertyValue("lastModified"),
        Comparator.nullsFirst(Comparator.naturalOrder()));
    } else {
      order = Comparator.comparing(h -> (Integer) h[1]);
    }
    return SearchContext.SORT_ORDER_ASCENDING.equals(pContext.getSortOrder()) ? order : order.reversed();
  }

  private String text(Object pValue) {
    String text = pValue == null ? "" : pValue.toString();
    return mSortCaseSensitive ? text : text.toLowerCase(Locale.ROOT);
  }

  /** The text of a full-text context. */
  private static String contextText(SearchContext pContext) {
    return pContext instanceof FullTextSearchContext ? ((FullTextSearchContext) pContext).getText() : null;
  }

  /** The words of a text in lower case. */
  private static List<String> words(String pText) {
    List<String> words = new ArrayList<>();
    if (pText != null) {
      for (String word : Arrays.asList(pText.toLowerCase(Locale.ROOT).split("\\W+"))) {
        if (!word.isEmpty()) words.add(word);
      }
    }
    return words;
  }

  /** The date lies in [min, max); a missing bound bounds nothing. */
  private static boolean within(Date pDate, Date pMin, Date pMax) {
    if (pMin == null && pMax == null) return true;
    return pDate != null && (pMin == null || !pDate.before(pMin)) && (pMax == null || pDate.before(pMax));
  }

  /** An i-Phrase context's title matches as its title mode says; any other context has none. */
  private static boolean titleMatches(SearchContext pContext, String pTitle) {
    if (!(pContext instanceof IPhraseSearchContext) || StringUtils.isBlank(((IPhraseSearchContext) pContext).getTitle())) return true;
    IPhraseSearchContext context = (IPhraseSearchContext) pContext;
    String title = pTitle == null ? "" : pTitle.toLowerCase(Locale.ROOT);
    String wanted = context.getTitle().toLowerCase(Locale.ROOT);
    if (IPhraseSearchContext.MATCH_MODE_EXACT.equals(context.getTitleMode())) return title.equals(wanted);
    if (IPhraseSearchContext.MATCH_MODE_STARTSWITH.equals(context.getTitleMode())) return title.startsWith(wanted);
    return title.contains(wanted);
  }
}
