package atg.svc.taglib.treetable;

import atg.svc.taglib.treetable.exception.TagNestingException;
import atg.svc.ui.treetable.CheckState;
import atg.svc.ui.treetable.Parameters;
import atg.svc.ui.treetable.StateContainer;
import atg.svc.ui.util.Serializer;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Partial page rendering tag that represents a tree table field or
 * column check box.
 *
 */
public class CheckBoxTag extends
    TagSupport
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/CheckBoxTag.java#2 $$Change: 768842 $";

  /**
   * The type of the <code>checkbox</code> element.
   */
  public static final String TYPE =
    "checkBox";
  /**
   * The onClick event of the check box in a tree table column header.
   */
  public static final String COLUMN_EVENT_ONCLICK =
    "TreeTableTransact('checkAllItems', this.id);";
  /**
   * The onClick event of the check box in a tree table field.
   */
  public static final String FIELD_EVENT_ONCLICK =
    "TreeTableTransact('checkItem', this.id);";

  /**
   *  The error message indicating that the checkbox tag must be nested within the column tag or the field tag.
   */
  public static final String KEY_CHECK_BOX_TAG_NESTING_EXCEPTION =
      "The checkbox tag must be nested within the column tag or the field tag.";

  /**
   * Check state shared through the tree table's state container. It is taken from the container,
   * or created and stored there.
   */
  CheckState mCheckState =
    null;
  /**
   * After initializeAncestorTags exactly one of mColumn and mField is set, and that decides
   * whether this is a header or a row check box.
   */
  Column mColumn =
    null;
  Field mField =
    null;

  protected String mOnCheckAttribute =
    null;

  /**
   * Transfers control to the start tag handler.
   */
  @Override
  public int doStartTag()
      throws JspTagException
  {
    // The order matters. The ancestors are needed to reach the state container, and the check
    // state must exist before renderStartTag calls isChecked.
    resetState();
    initializeAncestorTags();
    initializeState();

    renderStartTag();

    return EVAL_BODY_INCLUDE;
  }

  /**
   * Sets the onCheck event handler.
   *
   * @param pOnCheck
   *          The new onCheck event handler.
   */
  public void setOnCheck( String pOnCheck )
  {
    mOnCheckAttribute =
        pOnCheck;
  }

  /**
   * Gets the onCheck event handler.
   *
   * @return The onCheck event handler.
   */
  public String getOnCheck()
  {
    return mOnCheckAttribute;
  }

  /**
   * Generates an ID for the widget.
   *
   * @return The generated ID.
   * @throws IOException
   */
  String generateId()
      throws IOException
  {
    String id =
        null;
    String treeTableId =
        null;
    Parameters parameters =
        null;

    if ( mColumn !=
        null ) {
      treeTableId =
          mColumn.getHead().getTreeTable().getTreeTableId();
      parameters =
          new Parameters( treeTableId );
    }

    if ( mField !=
        null ) {
      treeTableId =
          mField.getItemTemplate().getBody().getTreeTable().getTreeTableId();
      parameters =
          new Parameters( treeTableId );

      // Row check boxes add the item key to the parameters so each row gets a distinct id. The
      // header id carries only the tree table id.
      parameters.setObject( mField.getItemTemplate().getKeyObject() );
    }

    // The id stays null when no tree table id was found.
    if ( treeTableId !=
        null &&
        parameters !=
        null ) {
      // The id has the form "<treeTableId>:checkBox:<serialized parameters>" and reaches the click
      // handlers as this.id.
      id =
          treeTableId +
              ":" +
              TYPE +
              ":" +
              Serializer.writeObject( parameters );
    }

    return id;
  }

  /**
   * Initialize the ancestor tag objects in the parent chain.
   *
   * @exception JspTagException
   *              Thrown if an exception with the parsing of the ancestor tags
   *              occurs.
   */
  void initializeAncestorTags()
      throws JspTagException
  {
    // A Column ancestor takes precedence. Field is searched only when no Column encloses this tag.
    if ( mColumn ==
        null ) {
      mColumn =
          (Column) CheckBoxTag.findAncestorWithClass( this,
                                                      Column.class );
      if ( mColumn ==
          null &&
          mField ==
          null ) {
        mField =
            (Field) CheckBoxTag.findAncestorWithClass( this,
                                                       Field.class );
      }
    }
    // Finding neither ancestor means the tag is placed outside a column or field.
    if ( mColumn ==
        null &&
        mField ==
        null ) {
      TagNestingException nestingException =
          new TagNestingException( KEY_CHECK_BOX_TAG_NESTING_EXCEPTION
                                           );
      throw nestingException;
    }
  }

  /**
   * Initializes the check box state.
   *
   * @throws JspTagException
   */
  void initializeState()
      throws JspTagException
  {
    StateContainer state =
        null;

    if ( mColumn !=
        null ) {
      state =
          mColumn.getHead().getTreeTable().getStateContainer();
    }
    else if ( mField !=
        null ) {
      state =
          mField.getItemTemplate().getBody().getTreeTable().getStateContainer();
    }

    if ( state !=
        null ) {
      mCheckState =
          state.getCheckState();

      // Creates and stores a CheckState when the container has none, so later check boxes in the
      // same table share it.
      if ( mCheckState ==
          null ) {
        mCheckState =
            new CheckState();

        state.setCheckState( mCheckState );
      }
    }
  }

  /**
   * Returns true if the state of the check box is checked.
   *
   * @return true if the state of the check box is checked.
   * @throws JspTagException
   */
  boolean isChecked()
      throws JspTagException
  {
    boolean isChecked =
        false;

    if ( mColumn !=
        null ) {
      // The header box shows whether the view reports every key as checked.
      isChecked =
          mColumn.getHead().getTreeTable().getView().getAreAllKeysChecked();
    }
    else if ( mField !=
        null ) {
      Object itemKey =
          mField.getItemTemplate().getKeyObject();

      // A row box is checked when its item key is in the shared check state that initializeState
      // prepared.
      isChecked =
          mCheckState.getIsKeyInState( itemKey );
    }

    return isChecked;
  }

  /**
   * Renders the check box start tag.
   *
   * @throws JspTagException
   */
  void renderStartTag()
      throws JspTagException
  {
    try {
      JspWriter writer =
          pageContext.getOut();
      boolean isColumnCheckBox =
          mColumn !=
              null;
      boolean isFieldCheckBox =
          mField !=
              null;

      writer.print( "<input " );
      writer.print( " type=\"checkbox\" ");
      writer.print( " id=\"" +
                    generateId() +
                    "\" " );

      // Header check boxes never call the onCheck handler.
      if ( isColumnCheckBox ) {
        writer.print( " onclick=\"" +
                      COLUMN_EVENT_ONCLICK +
                      "\" " );
      }
      else if ( isFieldCheckBox ) {
        // The built-in checkItem call comes first, and the optional onCheck handler is appended
        // inside the same onclick attribute. The closing quote is written after both.
        writer.print( " onclick=\"" +
                      FIELD_EVENT_ONCLICK );

        if ( mOnCheckAttribute !=
            null ) {
          writer.print( "TreeTableTransactEventHandler(" +
                        "'" +
                        mOnCheckAttribute +
                        "', '" +
                        "checkItem" +
                        "', this.id);" );
        }

        writer.print( "\" " );
      }

      if ( isChecked() ) {
        writer.print( " checked=\"true\" " );
      }

      writer.print( " style=\"cursor:pointer;\" " );
      writer.println( "/>" );
    }
    catch ( IOException ex ) {
      throw new JspTagException( ex );
    }
  }

  /**
   * Based on the current state, resets to the initial conditions.
   */
  void resetState()
  {
    // Cleared so a reused handler looks its ancestors up again.
    mCheckState =
        null;
    mColumn =
        null;
    mField =
        null;
  }
}
