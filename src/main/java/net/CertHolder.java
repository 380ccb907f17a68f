package net;

/** Holds the source of a peer's certificate chain, read when the chain is first needed. */
public class CertHolder {
    public CertificateProvider certificateProvider;

    public CertHolder(CertificateProvider certificateProvider) {
        this.certificateProvider = certificateProvider;
    }

    /** Gives the certificates of the chain, leaf first. */
    public interface CertificateProvider {
        Object provide();
    }
}
