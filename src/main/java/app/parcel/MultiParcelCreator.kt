/*
 * Turns Parcel data into one of eighteen fixed types, chosen by the kind given to
 * MultiParcelCreator, or into a ParcelImpl for any other kind. It also writes a GetServiceRequest
 * in the layout that kind 13 reads back. Most kinds read a safe-parcel object:
 * validateObjectHeader gives the end position, a loop reads one header int per field and
 * dispatches on its low 16 bits, and ensureAtEnd closes the object. Fields may arrive in any order
 * or be missing, so each value starts at a default and the object is built only after the loop.
 * newArray follows the same kind-to-type mapping, and writeServiceRequest must agree with the kind
 * 13 reader on every field id.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.internal.zav
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zak

/**
 * [Parcelable.Creator] shared by several safe-parcelable types; [kind] selects the type that is
 * read or allocated. The low 16 bits of each field header are the field id.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads from the parcel's current position and returns the object built for kind, leaving the
     * position after that object. Nested objects are read at their field's position by their own
     * CREATOR. For a kind outside 1 to 18, construct<ParcelImpl> is given the parcel itself at its
     * current position.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Kinds 1 to 18 each read one fixed type. Kinds 14 and 15 use plain sequential parcel
        // data; the rest use the header-and-field format. Any other kind hands the parcel to
        // ParcelImpl.
        when (kind) {
            1 -> {
                // validateObjectHeader consumes the object's header and returns end, the position
                // just past the object. Every field read below must finish at or before it.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Each local holds one field until the loop ends. A field missing from the parcel
                // leaves its default, so construct receives 0, 0L or null for it.
                var versionCode = 0
                var id: String? = null
                var idToken: String? = null
                var displayName: String? = null
                var email: String? = null
                var photo: Uri? = null
                var serverAuthCode: String? = null
                var expiryMs = 0L
                var obfuscatedIdentifier: String? = null
                var grantedScopes: ArrayList<Scope>? = null
                var givenName: String? = null
                var familyName: String? = null
                // Reads one field per pass. The header int comes first, its low 16 bits pick the
                // case, and each reader consumes the field's body so the next pass starts at the
                // next header. For example, a header of 0x00400005 masks to id 5 and fills email.
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    // An id with no case here, such as 13, goes to skipUnknownField, which moves
                    // past that field's body so later known fields are still read.
                    when (item and 0xFFFF) {
                        // A repeated id simply overwrites the earlier value, so the last copy in
                        // the parcel wins.
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> id = SafeParcelReader.createString(parcel, item)
                        3 -> idToken = SafeParcelReader.createString(parcel, item)
                        4 -> displayName = SafeParcelReader.createString(parcel, item)
                        5 -> email = SafeParcelReader.createString(parcel, item)
                        // createParcelable reads a nested Uri with Uri.CREATOR. The cast is to
                        // Uri?, so a null result passes through as null.
                        6 -> photo = SafeParcelReader.createParcelable(parcel, item, Uri.CREATOR) as Uri?
                        7 -> serverAuthCode = SafeParcelReader.createString(parcel, item)
                        8 -> {
                            // readLong checks the field's size against 8 first. A field of any
                            // other size is never read as a long that spills into the next header.
                            expiryMs = SafeParcelReader.readLong(parcel, item)
                        }
                        9 -> obfuscatedIdentifier = SafeParcelReader.createString(parcel, item)
                        10 -> {
                            val scopeCreator = Scope.CREATOR
                            // readSize returns the byte length of field 10's body and leaves the
                            // position at its first byte, which listEnd records.
                            val len = SafeParcelReader.readSize(parcel, item)
                            val listEnd = parcel.dataPosition()
                            // A zero length means an empty field. grantedScopes then becomes null,
                            // not an empty list.
                            if (len != 0) {
                                grantedScopes = parcel.createTypedArrayList(scopeCreator)
                                // Jumps from the recorded start by len, so bytes
                                // createTypedArrayList leaves unread are skipped. With len 24 and
                                // a start of 100, the next header is read at 124.
                                parcel.setDataPosition(listEnd + len)
                            } else {
                                grantedScopes = null
                            }
                        }
                        11 -> givenName = SafeParcelReader.createString(parcel, item)
                        12 -> familyName = SafeParcelReader.createString(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                // ensureAtEnd checks that the loop stopped exactly at end. A field whose size
                // overruns the object makes it throw instead of returning a partial account.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The twelve arguments follow field ids 1 to 12 in order. A new field has to be
                // inserted at its matching position here.
                return construct<GoogleSignInAccount>(
                    versionCode, id, idToken, displayName, email,
                    photo, serverAuthCode, expiryMs, obfuscatedIdentifier, grantedScopes,
                    givenName, familyName,
                )
            }
            2 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var statusCode = 0
                var resolution: PendingIntent? = null
                var statusMessage: String? = null
                var versionCode = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // Field 1 is statusCode and field 2 is versionCode. construct takes
                        // statusCode first, matching those ids.
                        1 -> statusCode = SafeParcelReader.readInt(parcel, item)
                        2 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        3 -> resolution = SafeParcelReader.createParcelable(parcel, item, PendingIntent.CREATOR) as PendingIntent?
                        4 -> statusMessage = SafeParcelReader.createString(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments are in id order 1 to 4: statusCode, versionCode, resolution,
                // statusMessage.
                return construct<ConnectionResult>(statusCode, versionCode, resolution, statusMessage)
            }
            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                // version starts at -1L, so a Feature read without field 3 carries -1, not 0.
                var version: Long = -1L
                var sdkVersion = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> name = SafeParcelReader.createString(parcel, item)
                        2 -> sdkVersion = SafeParcelReader.readInt(parcel, item)
                        3 -> {
                            version = SafeParcelReader.readLong(parcel, item)
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // construct takes name, sdkVersion and version, which is field ids 1, 2 and 3 in
                // order.
                return construct<Feature>(name, sdkVersion, version)
            }
            4 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var scope: String? = null
                var versionCode = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> scope = SafeParcelReader.createString(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Scope is built with versionCode first and the scope string second, the order of
                // ids 1 and 2.
                return construct<Scope>(versionCode, scope)
            }
            5 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var statusMessage: String? = null
                var resolution: PendingIntent? = null
                var statusField: ConnectionResult? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> statusMessage = SafeParcelReader.createString(parcel, item)
                        // Field 3 is a nested PendingIntent read by PendingIntent.CREATOR. If the
                        // field is missing, resolution stays null.
                        3 -> resolution = SafeParcelReader.createParcelable(parcel, item, PendingIntent.CREATOR) as PendingIntent?
                        4 -> statusField = SafeParcelReader.createParcelable(parcel, item, ConnectionResult.CREATOR) as ConnectionResult?
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Field 4 nests a whole ConnectionResult object, read by its own creator, inside this
                // Status.
                return construct<Status>(versionCode, statusMessage, resolution, statusField)
            }
            6 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var statusCode = 0
                var methodInvocations: ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> statusCode = SafeParcelReader.readInt(parcel, item)
                        2 -> {
                            val invocationCreator = MethodInvocation.CREATOR
                            // Same length-prefixed list layout as field 10 of kind 1, here holding
                            // MethodInvocation entries built by MethodInvocation.CREATOR.
                            val len = SafeParcelReader.readSize(parcel, item)
                            val listEnd = parcel.dataPosition()
                            if (len != 0) {
                                methodInvocations = parcel.createTypedArrayList(invocationCreator)
                                // Moves to start plus len whatever createTypedArrayList consumed,
                                // keeping the loop aligned on the next header.
                                parcel.setDataPosition(listEnd + len)
                            } else {
                                methodInvocations = null
                            }
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // TelemetryData is built directly. methodInvocations stays null when field 2 is
                // absent or has length 0.
                return TelemetryData(statusCode, methodInvocations)
            }
            7 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var methodKey = 0
                var resultStatusCode = 0
                var connectionResultStatusCode = 0
                var startTimeMillis = 0L
                var endTimeMillis = 0L
                var callingModuleId: String? = null
                var callingEntryPoint: String? = null
                var serviceId = 0
                // latencyMillis starts at -1, so a missing field 9 yields -1, not 0. The other
                // numbers default to 0.
                var latencyMillis = -1
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> methodKey = SafeParcelReader.readInt(parcel, item)
                        2 -> resultStatusCode = SafeParcelReader.readInt(parcel, item)
                        3 -> connectionResultStatusCode = SafeParcelReader.readInt(parcel, item)
                        4 -> {
                            startTimeMillis = SafeParcelReader.readLong(parcel, item)
                        }
                        5 -> {
                            endTimeMillis = SafeParcelReader.readLong(parcel, item)
                        }
                        6 -> callingModuleId = SafeParcelReader.createString(parcel, item)
                        7 -> callingEntryPoint = SafeParcelReader.createString(parcel, item)
                        8 -> serviceId = SafeParcelReader.readInt(parcel, item)
                        9 -> latencyMillis = SafeParcelReader.readInt(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The nine arguments follow ids 1 to 9 in order.
                return MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis)
            }
            8 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var account: Account? = null
                var containerKey = 0
                var googleAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> account = SafeParcelReader.createParcelable(parcel, item, Account.CREATOR) as Account?
                        3 -> containerKey = SafeParcelReader.readInt(parcel, item)
                        // Field 4 nests a whole GoogleSignInAccount, read by
                        // GoogleSignInAccount.CREATOR, which is the type kind 1 builds.
                        4 -> googleAccount = SafeParcelReader.createParcelable(parcel, item, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zat receives versionCode, account, containerKey and googleAccount in id order 1
                // to 4.
                return construct<zat>(versionCode, account, containerKey, googleAccount)
            }
            9 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var containerKey = 0
                var token: IBinder? = null
                var connectionResult: ConnectionResult? = null
                var compatEnabled = false
                var requested = false
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> containerKey = SafeParcelReader.readInt(parcel, item)
                        2 -> {
                            // The binder field is length-prefixed like a list. A zero length
                            // leaves token null without reading anything.
                            val len = SafeParcelReader.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // readStrongBinder takes the binder from the body. The position is
                                // then set to start plus len, so the next header follows the
                                // field.
                                token = parcel.readStrongBinder()
                                parcel.setDataPosition(start + len)
                            } else {
                                token = null
                            }
                        }
                        3 -> connectionResult = SafeParcelReader.createParcelable(parcel, item, ConnectionResult.CREATOR) as ConnectionResult?
                        4 -> compatEnabled = SafeParcelReader.readBoolean(parcel, item)
                        5 -> requested = SafeParcelReader.readBoolean(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zav receives containerKey, token, connectionResult, compatEnabled and requested
                // in id order 1 to 5.
                return construct<zav>(containerKey, token, connectionResult, compatEnabled, requested)
            }
            10 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var methodInvocationTelemetryEnabled = false
                var methodTimingTelemetryEnabled = false
                var version = 0
                var batchPeriodMillis = 0
                var maxMethodInvocationsInBatch = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // Field 1 is version, and it is the first constructor argument, ahead of
                        // the two booleans in fields 2 and 3.
                        1 -> version = SafeParcelReader.readInt(parcel, item)
                        2 -> methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, item)
                        3 -> methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, item)
                        // batchPeriodMillis and maxMethodInvocationsInBatch are the last two
                        // constructor arguments, in the order of ids 4 and 5.
                        4 -> batchPeriodMillis = SafeParcelReader.readInt(parcel, item)
                        5 -> maxMethodInvocationsInBatch = SafeParcelReader.readInt(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch)
            }
            11 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var results: Bundle? = null
                var inner: ConnectionTelemetryConfiguration? = null
                var labelCode = 0
                var features: Array<Feature>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // createBundle reads field 1 as a Bundle. If the field is missing, results
                        // stays null.
                        1 -> results = SafeParcelReader.createBundle(parcel, item)
                        // createTypedArray reads field 2 as an array of Feature objects, each
                        // built by Feature.CREATOR.
                        2 -> features = SafeParcelReader.createTypedArray(parcel, item, Feature.CREATOR) as Array<Feature>?
                        3 -> labelCode = SafeParcelReader.readInt(parcel, item)
                        4 -> inner = SafeParcelReader.createParcelable(parcel, item, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zzk is built empty and filled field by field. Field 3 lands in zzc (the
                // dispatch type) and field 4 in zzd.
                val wrapper = zzk()
                // Each put receives its local's value as read, which is null or 0 when the
                // matching field was missing.
                wrapper.put("zza", results)
                wrapper.put("zzb", features)
                wrapper.put("zzc", labelCode)
                wrapper.put("zzd", inner)
                return wrapper
            }
            12 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var methodKeyAllowlist: IntArray? = null
                var methodKeyDisallowlist: IntArray? = null
                var methodInvocationTelemetryEnabled = false
                var methodTimingTelemetryEnabled = false
                var maxMethodInvocationsLogged = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // Field 1 nests a RootTelemetryConfiguration, the type kind 10 builds.
                        1 -> rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, item, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        2 -> methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, item)
                        3 -> methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, item)
                        4 -> {
                            // The int array is length-prefixed. A zero length leaves
                            // methodKeyAllowlist null rather than an empty array.
                            val len = SafeParcelReader.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // createIntArray reads the array from the body. setDataPosition
                                // then moves to start plus len, even if fewer bytes were consumed.
                                methodKeyAllowlist = parcel.createIntArray()
                                parcel.setDataPosition(start + len)
                            } else {
                                methodKeyAllowlist = null
                            }
                        }
                        5 -> maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, item)
                        // Same layout as field 4 but stored in methodKeyDisallowlist. The two arrays
                        // are distinct fields, not one split list.
                        6 -> {
                            val len = SafeParcelReader.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // Read and realigned exactly as field 4, but only into
                                // methodKeyDisallowlist.
                                methodKeyDisallowlist = parcel.createIntArray()
                                parcel.setDataPosition(start + len)
                            } else {
                                methodKeyDisallowlist = null
                            }
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The constructor takes the six fields in the order of their ids, 1 to 6.
                return construct<ConnectionTelemetryConfiguration>(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodKeyAllowlist, maxMethodInvocationsLogged, methodKeyDisallowlist)
            }
            13 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var sessionType = 0
                var contextVersion = 0
                var accountName: String? = null
                var binder: IBinder? = null
                // scopes starts as an empty array, so a request without field 6 gives the
                // constructor an empty array, not null. A present field 6 replaces it with
                // createTypedArray's result.
                var scopes: Array<Scope>? = emptyArray()
                // Starts as an empty Bundle, so an object without field 7 gives GetServiceRequest a
                // non-null Bundle. A field 7 that is present replaces it with whatever readBundle
                // returns.
                var extraArgs: Bundle? = Bundle()
                var account: Account? = null
                var requestedFeatures: Array<Feature>? = emptyArray()
                // clientFeatures starts as the same empty array object as requestedFeatures, until
                // field 11 replaces it.
                var clientFeatures = requestedFeatures
                var useAccountPicker = false
                var maxResults = 0
                var verbose = false
                var attributionTag: String? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    // Id 9 has no case and falls to skipUnknownField. writeServiceRequest never
                    // writes id 9.
                    when (item and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> sessionType = SafeParcelReader.readInt(parcel, item)
                        3 -> contextVersion = SafeParcelReader.readInt(parcel, item)
                        4 -> accountName = SafeParcelReader.createString(parcel, item)
                        5 -> {
                            val len = SafeParcelReader.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // Same binder layout as field 2 of kind 9. A zero length leaves
                                // binder null.
                                binder = parcel.readStrongBinder()
                                parcel.setDataPosition(start + len)
                            } else {
                                binder = null
                            }
                        }
                        6 -> scopes = SafeParcelReader.createTypedArray(parcel, item, Scope.CREATOR) as Array<Scope>?
                        7 -> extraArgs = SafeParcelReader.createBundle(parcel, item)
                        8 -> account = SafeParcelReader.createParcelable(parcel, item, Account.CREATOR) as Account?
                        10 -> requestedFeatures = SafeParcelReader.createTypedArray(parcel, item, Feature.CREATOR) as Array<Feature>?
                        11 -> clientFeatures = SafeParcelReader.createTypedArray(parcel, item, Feature.CREATOR) as Array<Feature>?
                        12 -> useAccountPicker = SafeParcelReader.readBoolean(parcel, item)
                        13 -> maxResults = SafeParcelReader.readInt(parcel, item)
                        14 -> verbose = SafeParcelReader.readBoolean(parcel, item)
                        15 -> attributionTag = SafeParcelReader.createString(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The fourteen arguments follow the ids in order, 1 to 8 then 10 to 15, with no
                // slot for id 9.
                return construct<GetServiceRequest>(versionCode, sessionType, contextVersion, accountName, binder, scopes, extraArgs, account, requestedFeatures, clientFeatures, useAccountPicker, maxResults, verbose, attributionTag)
            }
            14 -> {
                // Kind 14 has no object header or field ids. It reads the result code, then an int
                // marker, and reads an Intent only when the marker is non-zero. For example, the
                // ints -1 and 1 followed by an Intent give ActivityResult(-1, that Intent).
                val resultCode = parcel.readInt()
                // A marker of 0 leaves data null and reads nothing more, so the writer's order
                // must match these reads exactly.
                val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                return ActivityResult(resultCode, data)
            }
            15 -> {
                // Four values are read back to back: a non-null IntentSender, a nullable Intent,
                // then two ints passed as the third and fourth arguments. A null IntentSender
                // makes !! throw NullPointerException.
                return construct<IntentSenderRequest>(
                    parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
            16 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var flags = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, item)
                        2 -> flags = SafeParcelReader.readInt(parcel, item)
                        3 -> intent = SafeParcelReader.createParcelable(parcel, item, Intent.CREATOR) as Intent?
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zaa is built from versionCode, flags and intent in id order 1 to 3.
                return construct<zaa>(versionCode, flags, intent)
            }
            17 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var label: String? = null
                var data: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> {
                            // Field 1 is a length-prefixed string list. A zero length leaves data
                            // null.
                            val len = SafeParcelReader.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // createStringArrayList reads the strings, and the position then
                                // jumps to start plus len.
                                data = parcel.createStringArrayList()
                                parcel.setDataPosition(start + len)
                            } else {
                                data = null
                            }
                        }
                        2 -> label = SafeParcelReader.createString(parcel, item)
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zag is built directly, taking data from field 1 before label from field 2.
                return zag(data, label)
            }
            18 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var payloadCode = 0
                var contentCodeTrace: ConnectionResult? = null
                var caller: zav? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> payloadCode = SafeParcelReader.readInt(parcel, item)
                        // Field 2 is read as a nested ConnectionResult and field 3 as a nested
                        // zav, each with its own creator.
                        2 -> contentCodeTrace = SafeParcelReader.createParcelable(parcel, item, ConnectionResult.CREATOR) as ConnectionResult?
                        3 -> caller = SafeParcelReader.createParcelable(parcel, item, zav.CREATOR) as zav?
                        else -> SafeParcelReader.skipUnknownField(parcel, item)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // zak takes payloadCode, contentCodeTrace and caller in id order 1 to 3.
                return construct<zak>(payloadCode, contentCodeTrace, caller)
            }
            else -> return construct<ParcelImpl>(parcel)
        }
    }

    /**
     * Returns an array of size nulls whose runtime element type is the class createFromParcel
     * builds for the same kind. The cast to Array<Any?> keeps that element type, so storing an
     * object of another class throws ArrayStoreException, and a negative size throws.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            1 -> return arrayOfNulls<GoogleSignInAccount?>(size) as Array<Any?>
            2 -> return arrayOfNulls<ConnectionResult?>(size) as Array<Any?>
            3 -> return arrayOfNulls<Feature?>(size) as Array<Any?>
            4 -> return arrayOfNulls<Scope?>(size) as Array<Any?>
            5 -> return arrayOfNulls<Status?>(size) as Array<Any?>
            6 -> return arrayOfNulls<TelemetryData?>(size) as Array<Any?>
            7 -> return arrayOfNulls<MethodInvocation?>(size) as Array<Any?>
            8 -> return arrayOfNulls<zat?>(size) as Array<Any?>
            9 -> return arrayOfNulls<zav?>(size) as Array<Any?>
            10 -> return arrayOfNulls<RootTelemetryConfiguration?>(size) as Array<Any?>
            // Kind 11 builds zzk objects, so its arrays hold zzk.
            11 -> return arrayOfNulls<zzk?>(size) as Array<Any?>
            12 -> return arrayOfNulls<ConnectionTelemetryConfiguration?>(size) as Array<Any?>
            13 -> return arrayOfNulls<GetServiceRequest?>(size) as Array<Any?>
            14 -> return arrayOfNulls<ActivityResult?>(size) as Array<Any?>
            15 -> return arrayOfNulls<IntentSenderRequest?>(size) as Array<Any?>
            16 -> return arrayOfNulls<zaa?>(size) as Array<Any?>
            17 -> return arrayOfNulls<zag?>(size) as Array<Any?>
            18 -> return arrayOfNulls<zak?>(size) as Array<Any?>
            else -> return arrayOfNulls<androidx.versionedparcelable.ParcelImpl?>(size) as Array<Any?>
        }
    }

    companion object {
        /** Writes [value] as a safe-parcel object with the field ids read back by kind 13. */
        @JvmStatic
        fun writeServiceRequest(value: GetServiceRequest, parcel: Parcel, flags: Int) {
            // beginObjectHeader writes a header whose size is filled in later and returns its
            // position in block. Every field must be written between this call and
            // finishObjectHeader.
            val block = SafeParcelWriter.beginObjectHeader(parcel)
            // Each value is fetched through field by member name. The names map to ids in order,
            // zzc to id 1 through zzp to id 15, with id 9 skipped.
            val versionCode = value.field<Int>("zzc")
            SafeParcelWriter.writeInt(parcel, 1, versionCode)
            SafeParcelWriter.writeInt(parcel, 2, value.field<Int>("zzd"))
            SafeParcelWriter.writeInt(parcel, 3, value.field<Int>("zze"))
            // With the last argument false, a null string writes no field, and the kind 13 reader
            // then keeps accountName null.
            SafeParcelWriter.writeString(parcel, 4, value.field<String>("zzf"), false)
            // Field 5 is written only for a non-null binder. Otherwise it is absent and the reader
            // leaves binder null.
            value.field<IBinder?>("zzg")?.let { inner ->
                SafeParcelWriter.writeIBinder(parcel, 5, inner, false)
            }
            // A null scopes array writes nothing for field 6, so the reader falls back to its
            // empty array.
            SafeParcelWriter.writeTypedArray(parcel, 6, value.field<Array<Scope>>("zzh"), flags, false)
            // Likewise, a null Bundle leaves field 7 absent and the reader supplies an empty
            // Bundle.
            SafeParcelWriter.writeBundle(parcel, 7, value.field<Bundle>("zzi"), false)
            SafeParcelWriter.writeParcelable(parcel, 8, value.field<Account>("zzj"), flags, false)
            // Id 9 is not written. Ids 10 and 11 carry the two Feature arrays in the order the
            // reader expects.
            SafeParcelWriter.writeTypedArray(parcel, 10, value.field<Array<Feature>>("zzk"), flags, false)
            SafeParcelWriter.writeTypedArray(parcel, 11, value.field<Array<Feature>>("zzl"), flags, false)
            val useAccountPicker = value.field<Boolean>("zzm")
            SafeParcelWriter.writeBoolean(parcel, 12, useAccountPicker)
            SafeParcelWriter.writeInt(parcel, 13, value.field<Int>("zzn"))
            val verbose = value.field<Boolean>("zzo")
            SafeParcelWriter.writeBoolean(parcel, 14, verbose)
            SafeParcelWriter.writeString(parcel, 15, value.field<String>("zzp"), false)
            // Must run last: it records the size from block to the current position, which
            // validateObjectHeader later turns into the object's end.
            SafeParcelWriter.finishObjectHeader(parcel, block)
        }
    }
}
