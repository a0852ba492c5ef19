/*
 * Configures an SMS delivery channel on top of Channel. It counts as enabled only when the base
 * channel is enabled and its own license flag is set. Its maximum message size is the part size
 * times the number of linked parts allowed.
 */
package atg.arm.respond.bean;

import atg.nucleus.ServiceException;

import java.io.Serializable;

public class SmsChannel extends Channel implements Serializable {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/SmsChannel.java#2 $$Change: 768842 $";

    protected int mSmsPartSize;
    
    private boolean mLicensed = false;
    
    protected int mMaxLinkedSmsMessages;
    
    @Override
    public boolean isChannelEnabled() {
        return super.isChannelEnabled() && mLicensed;
    }

    /**
     * @return the smsPartSize
     */
    public int getSmsPartSize() {
        return mSmsPartSize;
    }

    /**
     * @param pSmsPartSize the smsPartSize to set
     */
    public void setSmsPartSize(int pSmsPartSize) {
        this.mSmsPartSize = pSmsPartSize;
    }
    
    public int getMaxLinkedSmsMessages() {
        return mMaxLinkedSmsMessages;
    }
    
    public void setMaxLinkedSmsMessages(int pMaxLinkedSms) {
        mMaxLinkedSmsMessages = pMaxLinkedSms;
    }

    @Override
    public long getMaxMessageSize() {
        // For example, a part size of 160 with 3 linked messages gives 480, and zero in either
        // setting gives 0.
        return getSmsPartSize() * getMaxLinkedSmsMessages();
    }
    
	@Override
	public void doStartService() throws ServiceException {
		super.doStartService();
	}

}
