package atg.svc.framework.repository.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected lists directly, not through the getters. An
 * empty propOrder fixes no element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType (name= "framework", propOrder = {})
@XmlRootElement (name = "framework-template")
public class FrameworkTemplate {
  //
  //- CLASS_VERSION
  //

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkTemplate.java#2 $$Change: 768842 $";

  //-------------------------------------
  //
  // Class members - these are all lists to
  // support the creation of many elements
  // of the same type when binding with JAXB
  //
  //-------------------------------------

  //-------------------------------------
  @XmlElement (name = "content-definition")
  protected List<_ContentDefinition_BeanImpl> contentDefinitions;
  //-------------------------------------
  @XmlElement (name = "template-definition")
  protected List<_TemplateDefinition_BeanImpl> templateDefinitions;
  //-------------------------------------
  @XmlElement (name = "framework-definition")
  protected List<_FrameworkDefinition_BeanImpl> frameworkDefinitions;
  //-------------------------------------
  @XmlElement (name = "skin-definition")
  protected List<_SkinDefinition_BeanImpl> skinDefinitions;
  //-------------------------------------
  @XmlElement (name = "tab-definition")
  protected List<_TabDefinition_BeanImpl> tabDefinitions;
  //-------------------------------------
  @XmlElement (name = "cell-definition")
  protected List<_CellDefinition_BeanImpl> cellDefinitions;
  //-------------------------------------
  @XmlElement (name = "panel-stack-definition")
  protected List<_PanelStackDefinition_BeanImpl> panelStackDefinitions;
  //-------------------------------------
  @XmlElement (name = "panel-definition")
  protected List<_PanelDefinition_BeanImpl> panelDefinitions;
  //-------------------------------------
  //-------------------------------------
  //
  // Public methods
  //
  //-------------------------------------

  /**
   * Get the value of the contentDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_ContentDefinition_BeanImpl> getContentDefinitions() {
    // Lazy creation means the getter never returns null, even when the XML had no
    // content-definition elements.
    if(contentDefinitions == null) {
        contentDefinitions = new ArrayList<_ContentDefinition_BeanImpl>();
    }
    // Returns the field itself, not a copy, so entries the caller adds are the ones that get
    // marshalled.
    return this.contentDefinitions;
  }

  /**
   * Get the value of the templateDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_TemplateDefinition_BeanImpl> getTemplateDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(templateDefinitions == null) {
        templateDefinitions = new ArrayList<_TemplateDefinition_BeanImpl>();
    }
    return this.templateDefinitions;
  }

  /**
   * Get the value of the frameworkDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_FrameworkDefinition_BeanImpl> getFrameworkDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(frameworkDefinitions == null) {
        frameworkDefinitions = new ArrayList<_FrameworkDefinition_BeanImpl>();
    }
    return this.frameworkDefinitions;
  }

  /**
   * Get the value of the skinDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_SkinDefinition_BeanImpl> getSkinDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(skinDefinitions == null) {
        skinDefinitions = new ArrayList<_SkinDefinition_BeanImpl>();
    }
    return this.skinDefinitions;
  }

  /**
   * Get the value of the tabDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_TabDefinition_BeanImpl> getTabDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(tabDefinitions == null) {
        tabDefinitions = new ArrayList<_TabDefinition_BeanImpl>();
    }
    return this.tabDefinitions;
  }

  /**
   * Get the value of the cellDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_CellDefinition_BeanImpl> getCellDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(cellDefinitions == null) {
        cellDefinitions = new ArrayList<_CellDefinition_BeanImpl>();
    }
    return this.cellDefinitions;
  }

  /**
   * Get the value of the panelStackDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_PanelStackDefinition_BeanImpl> getPanelStackDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(panelStackDefinitions == null) {
        panelStackDefinitions = new ArrayList<_PanelStackDefinition_BeanImpl>();
    }
    return this.panelStackDefinitions;
  }

  /**
   * Get the value of the panelDefinitions property.
   * this is accessible by override to allow interception
   */
  public List<_PanelDefinition_BeanImpl> getPanelDefinitions() {
    // Same rule as getContentDefinitions: never null, and the returned list is the live field.
    if(panelDefinitions == null) {
        panelDefinitions = new ArrayList<_PanelDefinition_BeanImpl>();
    }
    return this.panelDefinitions;
  }

  //-------------------------------------
} // end of atg.svc.framework.repository.beans.FrameworkTemplate
