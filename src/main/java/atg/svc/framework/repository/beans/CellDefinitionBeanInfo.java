/*
 * Builds the introspection metadata for the CellDefinition bean: one bean descriptor plus one
 * property descriptor per exposed property, all passed to the BeanInfoImpl superclass from the
 * only constructor. Every descriptor ends with a flat Object array of alternating attribute name
 * and value, which carries data-model flags such as cascading, caching, queryability, readability,
 * writability and a type name. The map-typed properties also take a default value that is rebuilt
 * from a hex string by deserialize at construction time, and the bean descriptor gets its
 * supported-query settings the same way. Building these descriptors may throw
 * IntrospectionException, which the constructor passes on.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 *
 * This is the BeanInfo class for the item CellDefinition
 *
 */
public class CellDefinitionBeanInfo extends BeanInfoImpl {
  /**
   * Class version string
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/CellDefinitionBeanInfo.java#2 $$Change: 768842 $";


  /**
   *
   * Constructor building the bean and property descriptors for CellDefinition
   */
  public CellDefinitionBeanInfo()  throws IntrospectionException{
    // Every argument is built inline because the super call must be the constructor's first
    // statement, so deserialize must be a static method reachable from this class. Each attribute
    // array must keep strict name, value pairing; an extra or missing entry would shift every
    // later value onto the wrong name. Only "id" sets IsIdProperty to true, and only the map
    // properties set IsCollectionOrMap and IsMultiValued to true. For the two boolean flags the
    // DefaultValue is true, and objectType stores useCodeForValue as the string "false", not a
    // Boolean. Descriptors appear in alphabetical order of property name.
    super( 
            new BeanDescriptorImpl(
            CellDefinition.class,  
            null,
                  "CellDefinition",
            null,
            "CellDefinition", 
           null 
          , false
         , false
         , false
         ,new Object[] {
        		 "atg.datamodel.DisplaySortString", "celldefinition", 
        		 "atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")}
       ),
      
            new PropertyDescriptorImpl[] {
                new PropertyDescriptorImpl(
                  "accessRight",
                  CellDefinition.class, 
                  null,
                  "accessRight",
                  null,
                  "accessRight",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "appId",
                  CellDefinition.class, 
                  null,
                  "appId",
                  null,
                  "appId",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "cellId",
                  CellDefinition.class, 
                  null,
                  "cellId",
                  null,
                  "cellId",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "cellOpenYn",
                  CellDefinition.class, 
                  null,
                  "cellOpenYn",
                  null,
                  "cellOpenYn",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.DefaultValue", 
                          true, "atg.datamodel.TypeName", 
                          "boolean"} 
                ),
                new PropertyDescriptorImpl(
                  "contentIds",
                  CellDefinition.class, 
                  null,
                  "contentIds",
                  null,
                  "contentIds",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          true, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          true, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.DefaultValue", 
                          deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", 
                          "map"} 
                ),
                new PropertyDescriptorImpl(
                  "default",
                  CellDefinition.class, 
                  null,
                  "default",
                  null,
                  "default",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string", "atg.datamodel.ComponentType", FrameworkObject.class} 
                ),
                new PropertyDescriptorImpl(
                  "descriptionKey",
                  CellDefinition.class, 
                  null,
                  "descriptionKey",
                  null,
                  "descriptionKey",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "enabledYn",
                  CellDefinition.class, 
                  null,
                  "enabledYn",
                  null,
                  "enabledYn",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.DefaultValue", 
                          true, "atg.datamodel.TypeName", 
                          "boolean"} 
                ),
                new PropertyDescriptorImpl(
                  "id",
                  CellDefinition.class, 
                  null,
                  "id",
                  null,
                  "id",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          true, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "imageUrl",
                  CellDefinition.class, 
                  null,
                  "imageUrl",
                  null,
                  "imageUrl",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "nameKey",
                  CellDefinition.class, 
                  null,
                  "nameKey",
                  null,
                  "nameKey",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "objectType",
                  CellDefinition.class, 
                  null,
                  "objectType",
                  null,
                  "objectType",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          true, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "enumerated", "useCodeForValue", "false"} 
                ),
                new PropertyDescriptorImpl(
                  "optionNames",
                  CellDefinition.class, 
                  null,
                  "optionNames",
                  null,
                  "optionNames",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          true, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          true, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.DefaultValue", 
                          deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", 
                          "map", } 
                ),
                new PropertyDescriptorImpl(
                  "resourceBundle",
                  CellDefinition.class, 
                  null,
                  "resourceBundle",
                  null,
                  "resourceBundle",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "siteId",
                  CellDefinition.class, 
                  null,
                  "siteId",
                  null,
                  "siteId",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          false, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          false, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.TypeName", 
                          "string"} 
                ),
                new PropertyDescriptorImpl(
                  "templateIds",
                  CellDefinition.class, 
                  null,
                  "templateIds",
                  null,
                  "templateIds",   
                  null
                , false
               , false
               , false
               , null
               , false
               , false
               ,new Object[] {"atg.datamodel.IsCascadeDelete", 
        		          false, "atg.datamodel.IsCascadeInsert", 
        		          false, "atg.datamodel.IsCascadeUpdate", 
                          false, "atg.datamodel.IsCacheable", 
                          true, "atg.datamodel.IsCollectionOrMap", 
                          true, "atg.datamodel.IsDerived", 
                          false, "atg.datamodel.IsIdProperty", 
                          false, "atg.datamodel.IsMultiValued", 
                          true, "atg.datamodel.IsQueryable", 
                          true, "atg.datamodel.IsRequired", 
                          false, "atg.datamodel.IsReadable", 
                          true, "atg.datamodel.IsWritable", 
                          true, "atg.datamodel.DefaultValue", 
                          deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", 
                          "map", } 
                ),
        });
  }
}
