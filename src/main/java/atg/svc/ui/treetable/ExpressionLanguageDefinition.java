package atg.svc.ui.treetable;

/**
 * Value object that contains the expression language information used for obtaining attribute values to find and 
 * populate data items from the data model. Definitions can be linked to one another via
 * {@link #setChildELDefinition(ExpressionLanguageDefinition)}.
 * For self referencing child item relations the {@link #setChildItemsExpression(String)} method
 * can be called.
 *
 */
public class ExpressionLanguageDefinition 
  implements java.io.Serializable
{
  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -8774923872592325261L;
  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/ExpressionLanguageDefinition.java#2 $$Change: 768842 $";
  
  //---------------------------------------
  // members
  //---------------------------------------

  /**
   * ExpressionLanguageDefinition for nested property.
   */
  ExpressionLanguageDefinition mChildELDefinition = null;

  /**
   * Expression for child items.
   */
  String mChildItemsExpression = null;

  /**
   * Expression for the item attribute.
   *
   */
  String mItemAttributeName = null;

  /**
   * Expression for obtaining the array of items.
   */
  String mItemsExpression = null;

  /**
   * Expression for obtaining the key for the item.
   */
  String mKeyExpression = null;

  /**
   * Expression for the name field of the item.
   */
  String mNameExpression = null;

  //---------------------------------------
  // getters / setters
  //---------------------------------------

  /**
   * Setter for the nested ExpressionLanguageDefinition value.
   * @param pChildELDefinition ExpressionLanguageDefinition for the nested level.
   */
  public void setChildELDefinition(ExpressionLanguageDefinition pChildELDefinition)
  {
    // The child definition is kept by reference, so later changes to it change this definition's
    // equals and hashCode too.
    mChildELDefinition = pChildELDefinition;
  }

  /**
   * Getter for the ExpressionLanguageDefinition for the nested level.
   * 
   * @return the ExpressionLanguageDefinition for the nested level.
   */
  public ExpressionLanguageDefinition getChildELDefinition()
  {
    return mChildELDefinition;
  }

  /**
   * Setter for the child items expression.
   * @param pChildItemsExpression child items expression
   */
  public void setChildItemsExpression(String pChildItemsExpression)
  {
    mChildItemsExpression = pChildItemsExpression;
  }

  /**
   * Getter for the child items expression.
   * 
   * @return the child items expression.
   */
  public String getChildItemsExpression()
  {
    return mChildItemsExpression;
  }

  /**
   * Return true if ExpressionLanguageDefinition defines a nested ExpressionLanguageDefinition, false otherwise.
   *
   * @return true if ExpressionLanguageDefinition defines a nested ExpressionLanguageDefinition.
   */
  public boolean getHasNested()
  {
    // Depends only on the child definition, not on the child items expression.
    return mChildELDefinition != null;
  }

  /**
   * Return true if ExpressionLanguageDefinition defines a recursive nested definition, false otherwise.
   *
   * @return true if ExpressionLanguageDefinition defines a recursive nested definition, false otherwise.
   */
  public boolean getIsRecursive()
  {
    // Depends only on the child items expression and is independent of getHasNested, so both can
    // be true at once.
    return mChildItemsExpression != null;
  }

  /**
   * Setter for the itemAttributeName field.
   * @param pItemAttributeName name of the item attribute.
   */
  public void setItemAttributeName(String pItemAttributeName)
  {
    mItemAttributeName = pItemAttributeName;
  }

  /**
   * Getter for the itemAttributeName field.
   * @return the name of the item attribute.
   */
  public String getItemAttributeName()
  {
    return mItemAttributeName;
  }

  /**
   * Setter for the itemsExpression field.
   * @param pItemsExpression field for array of item objects.
   */
  public void setItemsExpression(String pItemsExpression)
  {
    mItemsExpression = pItemsExpression;
  }

  /**
   * Getter for the itemsExpression field.
   * @return the itemsExpression field for array of item objects.
   */
  public String getItemsExpression()
  {
    return mItemsExpression;
  }

  /**
   * Setter for the keyExpression field.
   * @param pKeyExpression key field for object
   */
  public void setKeyExpression(String pKeyExpression)
  {
    mKeyExpression = pKeyExpression;
  }

  /**
   * Getter for the keyExpression field.
   * @return the keyExpression field for object
   */
  public String getKeyExpression()
  {
    return mKeyExpression;
  }

  /**
   * Setter for the nameExpression field.
   * @param pNameExpression field for name of object
   */
  public void setNameExpression(String pNameExpression)
  {
    mNameExpression = pNameExpression;
  }

  /**
   * Getter for the nameExpression field.
   * @return the nameExpression field for name of object
   */
  public String getNameExpression()
  {
    return mNameExpression;
  }
  
  //---------------------------------------
  // equals, hashcode
  //---------------------------------------

  /**
   * Return true if equal, false otherwise.
   * @param o object to compare against this.
   * @return true if equal, false otherwise.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof ExpressionLanguageDefinition))
    {
      return false;
    }

    // Child definitions are compared by recursing into their equals, so a chain of definitions
    // must not loop back on itself or this recursion never ends.
    ExpressionLanguageDefinition p = (ExpressionLanguageDefinition) o;
    // All six fields take part, and two nulls count as equal; the field order matches hashCode.
    return (
        (mChildELDefinition != null ? mChildELDefinition.equals(p.mChildELDefinition) : mChildELDefinition == p.mChildELDefinition) &&
        (mChildItemsExpression != null ? mChildItemsExpression.equals(p.mChildItemsExpression) : mChildItemsExpression == p.mChildItemsExpression) &&
        (mItemAttributeName != null ? mItemAttributeName.equals(p.mItemAttributeName) : mItemAttributeName == p.mItemAttributeName) &&
        (mItemsExpression != null ? mItemsExpression.equals(p.mItemsExpression) : mItemsExpression == p.mItemsExpression) &&
        (mKeyExpression != null ? mKeyExpression.equals(p.mKeyExpression) : mKeyExpression == p.mKeyExpression) &&
        (mNameExpression != null ? mNameExpression.equals(p.mNameExpression) : mNameExpression == p.mNameExpression)
    );
  }

  /**
   * Return the hash code for this object.
   * @return the hash code for this object.
   */
  @Override
  public int hashCode()
  {
    // Mixes the same six fields as equals, so equal definitions always hash alike. Every field is
    // mutable, so changing a definition held in a hash-based collection strands it under its old
    // hash.
    int hash = 7;
    // Recurses into the child chain, which, as in equals, must not loop back on itself.
    hash = 31 * hash + (mChildELDefinition != null ? mChildELDefinition.hashCode() : 0);
    hash = 31 * hash + (mChildItemsExpression != null ? mChildItemsExpression.hashCode() : 0);
    hash = 31 * hash + (mItemAttributeName != null ? mItemAttributeName.hashCode() : 0);
    hash = 31 * hash + (mItemsExpression != null ? mItemsExpression.hashCode() : 0);
    hash = 31 * hash + (mKeyExpression != null ? mKeyExpression.hashCode() : 0);
    hash = 31 * hash + (mNameExpression != null ? mNameExpression.hashCode() : 0);
    // With all fields null the result is 7 times 31 to the sixth, which wraps in int arithmetic to
    // 1917558471.
    return hash;
  }

}
