package atg.web.taglib.ui.layout;

/** A row of a layout: it gives its children no layout type of its own. */
public class LayoutRow extends LayoutContainer {
}
