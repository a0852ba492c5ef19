/*
 * Builds the java.beans introspection metadata for TabDefinition: a bean descriptor plus a fixed
 * array of 23 property descriptors, in alphabetical order by property name. Each descriptor
 * carries a flat attribute array of alternating key and value entries, such as cascade flags,
 * required, queryable, type name and, for some properties, a default value. All of this is
 * assembled once, inside the constructor, and handed straight to the BeanInfoImpl superclass. The
 * class keeps no other instance state, so lookups after construction go through whatever the
 * superclass offers.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Under the java.beans naming convention, the Introspector looks for a class named after the bean
 * with a BeanInfo suffix, so this class must keep that name and stay in TabDefinition's package to
 * be found. Every property uses the same attribute pattern: all three cascade flags are false,
 * IsDerived is false, and IsCacheable, IsQueryable, IsReadable and IsWritable are true. Only "id"
 * sets IsIdProperty to true.
 */
public class TabDefinitionBeanInfo extends BeanInfoImpl {

  /**
   * A public static string holding a source-control identifier keyword; nothing in this class
   * reads it.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TabDefinitionBeanInfo.java#2 $$Change: 768842 $";
  
  
  /**
   * Declares IntrospectionException because the descriptor constructors it calls may raise it. Any
   * such failure aborts the whole BeanInfo, not just one property. Seven properties are marked
   * IsRequired: accessRight, appId, enabledYn, id, objectType, tabId and visibleYn. Of these,
   * enabledYn and visibleYn are typed "boolean" and carry Boolean.TRUE as DefaultValue.
   */
  public TabDefinitionBeanInfo() throws IntrospectionException {
    // Attribute arrays pair a key with the value that follows it, for example
    // "atg.datamodel.DisplaySortString" followed by "tabdefinition", so inserting or removing a
    // single element shifts every later pair. Seven properties are collections: six typed "map"
    // and panelStackOrder typed "list". Each has IsCollectionOrMap and IsMultiValued true and a
    // DefaultValue built by deserialize from a hex string. "default" is typed "string" but also
    // names FrameworkObject as ComponentType. objectType is "enumerated", with useCodeForValue
    // given as the string "false", not a Boolean. The cast keeps the runtime array type
    // PropertyDescriptorImpl[], so storing any other PropertyDescriptor into it later throws
    // ArrayStoreException.
    super(new BeanDescriptorImpl(TabDefinition.class,
               null,"TabDefinition",
               null,"TabDefinition",
               null,
               false,false,false,

               new Object[] {"atg.datamodel.DisplaySortString", "tabdefinition", "atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")}
                ),


          (PropertyDescriptor[]) new PropertyDescriptorImpl[] {
	    
              new PropertyDescriptorImpl
              ("accessRight",
               TabDefinition.class,null,
               "accessRight",null,"accessRight",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("actionId",
               TabDefinition.class,null,
               "actionId",null,"actionId",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("appId",
               TabDefinition.class,null,
               "appId",null,"appId",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("cellAssignments",
               TabDefinition.class,null,
               "cellAssignments",null,"cellAssignments",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("contentIds",
               TabDefinition.class,null,
               "contentIds",null,"contentIds",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("currentPanelStacks",
               TabDefinition.class,null,
               "currentPanelStacks",null,"currentPanelStacks",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("default",
               TabDefinition.class,null,
               "default",null,"default",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string", "atg.datamodel.ComponentType", FrameworkObject.class}
               ),
              
	    
              new PropertyDescriptorImpl
              ("descriptionKey",
               TabDefinition.class,null,
               "descriptionKey",null,"descriptionKey",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("enabledYn",
               TabDefinition.class,null,
               "enabledYn",null,"enabledYn",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", Boolean.TRUE, "atg.datamodel.TypeName", "boolean"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("id",
               TabDefinition.class,null,
               "id",null,"id",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.TRUE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("imageUrl",
               TabDefinition.class,null,
               "imageUrl",null,"imageUrl",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("nameKey",
               TabDefinition.class,null,
               "nameKey",null,"nameKey",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("nextStepsId",
               TabDefinition.class,null,
               "nextStepsId",null,"nextStepsId",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("objectType",
               TabDefinition.class,null,
               "objectType",null,"objectType",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "enumerated", "useCodeForValue", "false"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("optionNames",
               TabDefinition.class,null,
               "optionNames",null,"optionNames",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("panelStackAssignments",
               TabDefinition.class,null,
               "panelStackAssignments",null,"panelStackAssignments",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("panelStackOrder",
               TabDefinition.class,null,
               "panelStackOrder",null,"panelStackOrder",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200136a6176612e7574696c2e41727261794c6973747881d21d99c7619d03000149000473697a6578700000000077040000000a78"), "atg.datamodel.TypeName", "list"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("resourceBundle",
               TabDefinition.class,null,
               "resourceBundle",null,"resourceBundle",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("siteId",
               TabDefinition.class,null,
               "siteId",null,"siteId",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("tabId",
               TabDefinition.class,null,
               "tabId",null,"tabId",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("templateIds",
               TabDefinition.class,null,
               "templateIds",null,"templateIds",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("titleKey",
               TabDefinition.class,null,
               "titleKey",null,"titleKey",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"}
               ),
              
	    
              new PropertyDescriptorImpl
              ("visibleYn",
               TabDefinition.class,null,
               "visibleYn",null,"visibleYn",null,false,false,false,
               null,false,false,
               new Object[] {"atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE, "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", Boolean.TRUE, "atg.datamodel.TypeName", "boolean"}
               )
              
          }
    );

    
  }
  
}
