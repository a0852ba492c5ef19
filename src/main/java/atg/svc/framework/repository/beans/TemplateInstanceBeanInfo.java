/*
 * Describes the TemplateInstance bean to JavaBeans introspection by building all of its metadata
 * once, in the constructor, and passing it to BeanInfoImpl. A bean descriptor carries the
 * class-level attributes, and an array of five property descriptors carries per-property
 * attributes such as type, whether a value is required, and whether the property can be queried.
 * Every property is declared readable, writable, queryable and cacheable, and none is marked as
 * the id property, multi-valued, derived or cascading. Nothing is computed later: each value is a
 * literal, except the supported-queries attribute, which is whatever deserialize returns.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 * Bean Info for atg.svc.framework.repository.beans.TemplateInstance
 *
 */

public class TemplateInstanceBeanInfo extends BeanInfoImpl
{
   /**
    * Declares IntrospectionException so that any such failure while the descriptors are built
    * reaches the code that instantiates this class. The descriptors, including the deserialize
    * call, are rebuilt on every instantiation because nothing here is kept in a static field.
    */
   public TemplateInstanceBeanInfo() throws IntrospectionException
   {
      // The bean descriptor's attribute array and each property's array alternate key then value,
      // so every key must be followed directly by its value. enabledYn, instanceType and
      // templateId are required, while otherContext and url are optional. enabledYn is typed
      // boolean with a default of Boolean.TRUE. instanceType is typed enumerated and adds
      // useCodeForValue as the string "false" rather than a Boolean. The other three properties
      // are typed string. DisplaySortString is the lowercase text templateinstance.
      super(
          new BeanDescriptorImpl(TemplateInstance.class,
                                null,
                                "TemplateInstance",
                                null,
                                "TemplateInstance",
                                null,
                                false,
                                false,
                                false,
                                new Object[] {// attribute-value pairs
       "atg.datamodel.DisplaySortString", "templateinstance"
 ,"atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
								}
          ),
          new PropertyDescriptorImpl[] {
             new PropertyDescriptorImpl("enabledYn",
                             TemplateInstance.class,
                             null,
                             "enabledYn",
                             null,
                             "enabledYn",
                             null,
                             false,
                             false,
                             false,
                             null,
                             false,
                             false,
                             new Object[] { // attribute-value pairs
                 "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
                 "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
                 "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
                 "atg.datamodel.IsCacheable", Boolean.TRUE,
                 "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
                 "atg.datamodel.IsDerived", Boolean.FALSE,
                 "atg.datamodel.IsIdProperty", Boolean.FALSE,
                 "atg.datamodel.IsMultiValued", Boolean.FALSE,
                 "atg.datamodel.IsQueryable", Boolean.TRUE,
           			"atg.datamodel.IsRequired", Boolean.TRUE,
                 "atg.datamodel.IsReadable", Boolean.TRUE,
                 "atg.datamodel.IsWritable", Boolean.TRUE,
                 "atg.datamodel.DefaultValue", Boolean.TRUE,
                 "atg.datamodel.TypeName", "boolean"
                 }), 
                new PropertyDescriptorImpl("instanceType",
                             TemplateInstance.class,
                             null,
                             "instanceType",
                             null,
                             "instanceType",
                             null,
                             false,
                             false,
                             false,
                             null,
                             false,
                             false,
                             new Object[] { // attribute-value pairs
                 "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
                 "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
                 "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
                 "atg.datamodel.IsCacheable", Boolean.TRUE,
                 "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
                 "atg.datamodel.IsDerived", Boolean.FALSE,
                 "atg.datamodel.IsIdProperty", Boolean.FALSE,
                 "atg.datamodel.IsMultiValued", Boolean.FALSE,
                 "atg.datamodel.IsQueryable", Boolean.TRUE,
           			"atg.datamodel.IsRequired", Boolean.TRUE,
                 "atg.datamodel.IsReadable", Boolean.TRUE,
                 "atg.datamodel.IsWritable", Boolean.TRUE,
           			"atg.datamodel.TypeName", "enumerated",
           			"useCodeForValue", "false"
                 }),
                new PropertyDescriptorImpl("otherContext",
                             TemplateInstance.class,
                             null,
                             "otherContext",
                             null,
                             "otherContext",
                             null,
                             false,
                             false,
                             false,
                             null,
                             false,
                             false,
                             new Object[] { // attribute-value pairs
                 "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
                 "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
                 "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
                 "atg.datamodel.IsCacheable", Boolean.TRUE,
                 "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
                 "atg.datamodel.IsDerived", Boolean.FALSE,
                 "atg.datamodel.IsIdProperty", Boolean.FALSE,
                 "atg.datamodel.IsMultiValued", Boolean.FALSE,
                 "atg.datamodel.IsQueryable", Boolean.TRUE,
           			"atg.datamodel.IsRequired", Boolean.FALSE,
                 "atg.datamodel.IsReadable", Boolean.TRUE,
                 "atg.datamodel.IsWritable", Boolean.TRUE,
                 "atg.datamodel.TypeName", "string"
                 }),
                new PropertyDescriptorImpl("templateId",
                             TemplateInstance.class,
                             null,
                             "templateId",
                             null,
                             "templateId",
                             null,
                             false,
                             false,
                             false,
                             null,
                             false,
                             false,
                             new Object[] { // attribute-value pairs
                 "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
                 "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
                 "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
                 "atg.datamodel.IsCacheable", Boolean.TRUE,
                 "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
                 "atg.datamodel.IsDerived", Boolean.FALSE,
                 "atg.datamodel.IsIdProperty", Boolean.FALSE,
                 "atg.datamodel.IsMultiValued", Boolean.FALSE,
                 "atg.datamodel.IsQueryable", Boolean.TRUE,
           			"atg.datamodel.IsRequired", Boolean.TRUE,
                 "atg.datamodel.IsReadable", Boolean.TRUE,
                 "atg.datamodel.IsWritable", Boolean.TRUE,
                 "atg.datamodel.TypeName", "string"
                 }),
                new PropertyDescriptorImpl("url",
                             TemplateInstance.class,
                             null,
                             "url",
                             null,
                             "url",
                             null,
                             false,
                             false,
                             false,
                             null,
                             false,
                             false,
                             new Object[] { // attribute-value pairs
                 "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
                 "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
                 "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
                 "atg.datamodel.IsCacheable", Boolean.TRUE,
                 "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
                 "atg.datamodel.IsDerived", Boolean.FALSE,
                 "atg.datamodel.IsIdProperty", Boolean.FALSE,
                 "atg.datamodel.IsMultiValued", Boolean.FALSE,
                 "atg.datamodel.IsQueryable", Boolean.TRUE,
           			"atg.datamodel.IsRequired", Boolean.FALSE,
                 "atg.datamodel.IsReadable", Boolean.TRUE,
                 "atg.datamodel.IsWritable", Boolean.TRUE,
                 "atg.datamodel.TypeName", "string"
                 }),
           }
      );
   }
}
