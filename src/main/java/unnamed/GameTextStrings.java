/*
 * Supplies the Indonesian interface text by assigning string literals and freshly built arrays to
 * static fields, all inside the one method loadStrings. Fields private to this class are filled
 * together with fields inherited from StringTable. The inherited ones are set at scattered points
 * through the method and in a block near its end. Until loadStrings has run, every one of these
 * reference fields holds null, the Java default for a static field, so text read before that call
 * is null rather than Indonesian. Labels that must span lines are stored either with embedded \n
 * breaks or as arrays with one line fragment per element.
 */
package unnamed;

/**
 * The Indonesian texts. For the fields inherited from StringTable, calling loadStrings replaces
 * the text that all readers of those fields see. Calling it again reassigns the same values.
 */
public final class GameTextStrings extends StringTable {
    // Texts that no other class reads; the ones read elsewhere are declared in StringTable.
    private static String confirmServerChangeText, whisTrainHint, maxSkillHint, skillLabel,
            deleteAccountLabel, gemPurchaseLimitText, sellConfirmText, mengalatiLabel, unlockLabel,
            collectionBookLabel, noMoneyLabel, maintenanceText, confirmItemPickText, movedToText,
            luckyNumberResult, whoToPickText, noticeTitle, autoRebornLabel, autoFunctionLabel,
            permanentFusionText, permanentFusionLabel, fusionDanceLabel, enterFullInfoText,
            goHomeLabel, statusLabel, attackLabel, protectLabel, followLabel,
            discipleLabel, connectFailText, lowGraphicsLabel, highGraphicsLabel, downloadLabel,
            deleteDataLabel, deleteDataWarning, cancelLabel, downloadDataPrompt, abracadabraText,
            congratsText, goodLuckNextTimeText, futureGemPrompt, speedUpLabel, analogLabel1,
            analogLabel2, analogLabel3, passwordSupplyLabel, enterSecurityPasswordText,
            securityPasswordRuleText, phoneOrEmailNewAccountText, loseAccountWarning,
            registerProtectText, recharge6StarDragonBallText, forumBuyGemsText, buyMoreGemsLabel,
            noItemToBuyText, pressUpForMoreText, pressDownForMoreText, pageLabel, upLabel,
            giveWithGoldLabel, giveWithGemLabel, giveGoldLabel, giveGemLabel, cancelGiveLabel,
            withdrawMoneyLabel, soldLabel, sellingLabel, giveLabel, voiceLabel1, voiceLabel2,
            noEnemyText, rankLabel, activePointLabel, registeringLabel, messageSentWaitText,
            messageFailCheckText, userForDiscipleLabel, messageSentLabel, messageFailLabel,
            predictedMessageSuccessText, messageSendFailText, passwordLengthText,
            numericPersonalPasswordText, enterPersonalPasswordText, chooseAccountText,
            emailOrPhoneMissingText, passwordMissingText, accountNameTooShortText, invalidPhoneText,
            invalidEmailText, registerNewAccountLabel, chooseServerLabel, forgotPassLabel,
            passwordLabel, messageLabel, noMessageText, cancelProtectionText,
            recoverAccountHintText, phoneNumberLabel, emailLabel, accLabel, pwdLabel,
            recoverPasswordUrlText, dragonBallLabel, characterLabel, accountLabel,
            serverAccountLabel, characterNameMissingText, characterNameTooShortText,
            characterNameTooLongText, characterNameChangeText, characterNameLabel, loginLabel1,
            loginLabel2, registerLabel, revengeLabel, pleaseWaitLabel, connectingLabel,
            downloadingLabel, errorRestartText, errorLabel, changeZoneLabel, chooseZoneLabel,
            websiteForumLabel, serverLabel, techNoPointText, senzuEmptyText, alreadyHereText,
            setupGuideText, serialNumberLabel, cardCodeLabel, payMethodText, cardPaymentLabel,
            enterSerialText, enterCardCodeText, billionLabel, millionLabel, nextLabel, useLabel,
            yesLabel, noLabel, exitLabel, okLabel, rememberLabel, acceptLabel, cancelLabel2,
            chooseLabel, enterLabel, openLinkLabel, newCharacterLabel, backLabel, killLabel,
            killBossLabel, goldLabel, gemLabel, rubyLabel, pkPointIsText, attacksYouText,
            notEnoughKiText, youReceivedText, youLearnedText, friendLabel, enemyLabel, noFriendText,
            worldChatLabel, changeFlagLabel, optionsLabel, raiseResolutionLabel,
            lowerResolutionLabel, serverNewsLabel, specialAuraLabel, powerAuraLabel,
            smallScreenLabel, bigScreenLabel, screenSizeQuestion, chestLabel, zoneLabel, mapLabel,
            receiveItemText, receiveLabel, receiveAllLabel, goToBlinkingPointText, earthOnlyText,
            namekianOnlyText, saiyanOnlyText, powerRequiredLabel, yourPowerLabel, usedLabel,
            placeLabel, upgradeLabel, upgradingLabel, addShortcutLabel, inPlaceLabel,
            moveToChestLabel1, moveToChestLabel2, chatLabel2, missedLabel, donateLabel,
            receiveLabel2, pressTwiceLabel, canHarvestLabel, replayGameText, onlineLabel,
            offlineLabel, befriendLabel, chatWithPlayerLabel, chatWithLabel, capsuleDonateLabel,
            personalCapsuleLabel, clanCapsuleLabel, giveBeanLabel, receiveBeanLabel,
            requestBeanLabel, timeLabel, receivedLabel, powerLabel, joinDateLabel, clanLeaderLabel,
            viceLeaderLabel, powerPointsLabel, memberLabel, clanLevelLabel, clanBirthdayLabel,
            clanListLabel, notInClanText, enterClanNameLabel, clanNameLabel, clanChatLabel,
            enterNewClanNameText, enterClanSloganLabel, joinClanQuestion, chooseClanIconText,
            clanJoinRequestText, viewClanMembersLabel, appointViceLeaderLabel, appointLeaderLabel,
            disbandLabel, kickMemberLabel, pleaseEnterClanNameText, pleaseEnterClanSloganText,
            clanNotFoundText, searchClanLabel, tradeLabel, tradeNotLockingText, tradeUnlockedText,
            tradeLockedText, tradeWasLockedText, lockTradeLabel, waitingPartnerLockText,
            pressDoneText, doneLabel, partnerLabel, youLabel, lockLabel, tradeAmountLabel,
            tradeExitLabel, leaveLabel, sellLabel, enterTradeMoneyText, enterMoneyLabel,
            wrongAmountText, notEnoughMoneyText, enterTradeQuantityText, enterQuantityLabel,
            wrongQuantityText, alreadyOwnItemText, unlockBeforeTradeText, baseLabel, needLowerLabel,
            needLabel, freeLabel, chooseItemLabel, randomLabel, helloText, whatToBuyText,
            whatToLearnText, confirmTradeItemText, learnWithLabel, buyWithLabel,
            cannotWhileDeadText, useForCombineLabel, useForTradeLabel, notEnoughGemWorldChatText,
            worldChatCostLabel, tradeRequestText, justUpgradedText, toLabel, potentialForWhisText,
            potentialPointsLabel, achievementPointLabel, increasedLowerLabel, increasedLabel,
            youOnlyHaveText, trainMoreText, wantToUseText, potentialToAddText, forHpText, forKiText,
            forAttackText, forCriticalText, whenYouHaveText, freeUpgradeText, buyRecipeText,
            hpLabel, kiLabel, attackStatLabel, armorLabel, vitalityLabel, criticalLabel,
            skillLevelLabel, kiUsageLabel, cooldownLabel, maxLevelReachedText,
            nextLevelRequiresText, potentialLabel, notLearnedText, requiresLabel, learnLabel,
            gain20HpText, gain20MpText, gain1PowerPointText, questPlaceLabel, noQuestText,
            completionRewardLabel, questAchievementLabel, equipmentLabel, whatToDoText,
            selectLabel1, selectLabel2, chooseDestinationText, disableWorldChannelText,
            enableWorldChannelText, newGameLabel, playAccountLabel, notRegisteredText;
    /**
     * Each array field is given a new array object on every loadStrings call. Code that kept a
     * reference from an earlier call still holds the earlier array and does not see the new one.
     * Several of these arrays are one label split into line fragments, such as inventoryParts,
     * while others like socialMenuLabels and tipsParts are lists of separate entries read by
     * index.
     */
    private static String[] messageLabelParts, planitHairParts, socialMenuLabels, hotkeyLabelsA,
            hotkeyLabelsB, questFoundTextParts, deathOptionLabels, tipsParts, chestLabelParts,
            inventoryParts, connectParts, mapParts, giveParts, receiveParts, zoneParts, memberParts,
            clanChatParts, leaveParts, createParts, findParts, sloganParts, iconParts,
            requestBeanParts, onlyMemberHintParts;
    /**
     * Each row of these two-dimensional arrays is one entry. The tabLabels rows each hold exactly
     * two line fragments, with an empty second fragment when the label fits on one line.
     * masterNames is a grid of three rows of three names.
     */
    private static String[][] tabLabelsA, tabLabelsB, tabLabelsC, tabLabelsD, masterNames;

    /** Fills the shared UI text fields with the Indonesian strings. */
    public static void loadStrings() {
        // The statements do not depend on one another, because each stores only a literal or a
        // newly built array. Their order therefore does not change the outcome, provided no field
        // is assigned twice. The method reads no input and has no failure path beyond ordinary
        // allocation.
        confirmServerChangeText = "Apakah Anda ingin mengubah server?";
        whisTrainHint = "Pergi ke Whis (Beerus Planet) untuk mempelajari keterampilan";
        maxSkillHint = "Saat mencapai kemahiran maksimum, pergi ke Whis (Beerus Planet) untuk meningkatkan keterampilan Anda";
        skillLabel = "Kecakapan";
        deleteAccountLabel = "Delete account";
        gemPurchaseLimitText = "Anda membeli banyak permata hari ini. Mari kita coba lagi besok!";
        sellConfirmText = "Saat menjual dengan sukses, Anda akan menerima Ruby non Gem. Apakah Anda ingin melanjutkan menyerahkan?";
        mengalatiLabel = "Mengalati";
        unlockLabel = "Unlock";
        collectionBookLabel = "Buku koleksi";
        noMoneyLabel = "Uang tidak";
        maintenanceText = "Fungsi dalam maintenance.";
        confirmItemPickText = "Yakin ingin memilih barang ini ?";
        // levelLabel is not declared in this class, so it resolves to a static field inherited
        // from StringTable, and any class reading that field sees this value.
        levelLabel = "Tingkat";
        movedToText = "bergeser ke";
        luckyNumberResult = "Hasil angka keberuntungan";
        whoToPickText = "Siapa yang harus dipilih";
        noticeTitle = "Pemberitahuan";
        autoRebornLabel = "Auto terlahir kembali";
        autoFunctionLabel = "Auto fungsi";
        permanentFusionText = "Apakah kamu yakin fusion selamanya dengan muridmu? Kamu akan kehilangan muridmu dan perlengkapan semua murid, dan semua power muridmu kan ditambahkan ke potensial anda";
        permanentFusionLabel = "Fusion selama-lamanya";
        // The trailing space is part of the stored value; trimming it changes the text that every
        // reader of this field gets.
        fusionDanceLabel = "Fusion dance ";
        enterFullInfoText = "Masukkan informasi lengkap";
        // continueLabel is another inherited field, set here among the private ones rather than in
        // the block at the end.
        continueLabel = "Terus";
        goHomeLabel = "Pulang";
        statusLabel = "Status";
        attackLabel = "Serang";
        protectLabel = "Lindungi";
        followLabel = "Ikut";
        discipleLabel = "Murid";
        connectFailText = "Koneksi gagal, harap coba kembali";
        lowGraphicsLabel = "Grafik rendah";
        highGraphicsLabel = "Grafik tinggi";
        downloadLabel = "Download";
        deleteDataLabel = "Hapus data";
        deleteDataWarning = "Kamu harus manghapus data ketika data game error. Setelah selesai manghapus, kamu harus download data lagi untuk bermain.";
        cancelLabel = "Batal";
        downloadDataPrompt = "Harap download data untuk main";
        abracadabraText = "Abracadabra...";
        congratsText = "Selamat sayangku";
        goodLuckNextTimeText = "Semoga beruntung lain kali sayangku";
        futureGemPrompt = "Apakah kamu ingin ke masa depan dengan 1 gem?";
        speedUpLabel = "Naikkan kecepatan";
        // These three fields hold identical text but are separate variables, so editing one of
        // them leaves the other two unchanged.
        analogLabel1 = "Analog";
        analogLabel2 = "Analog";
        analogLabel3 = "Analog";
        passwordSupplyLabel = "Persediaan Sandi";
        enterSecurityPasswordText = "Masukkan password keamanan";
        securityPasswordRuleText = "Password keamanan harus berupa 6 angka";
        phoneOrEmailNewAccountText = "Harap masukkan nomor HP atau email, kemudian masukkan password untuk membuat account baru";
        loseAccountWarning = "Kamu akan kehilangan account kamu selamanya jika kamu berganti ke account yang lain. Apakah kamu setuju?";
        registerProtectText = "Daftar untuk melindungi account";
        recharge6StarDragonBallText = "Kamu harus menyelesaikan misi mencari Dragon Ball bintang 6 untuk recharge";
        forumBuyGemsText = "Forum and Beli lebih gems";
        buyMoreGemsLabel = "Beli lebih gems";
        noItemToBuyText = "Tidak ada item untuk dibeli";
        pressUpForMoreText = "Tekan atas untuk mendapatkan lebih banyak";
        pressDownForMoreText = "Tekan bawah untuk mendapatkan lebih banyak";
        pageLabel = "Halaman";
        upLabel = "Ke atas";
        // The embedded \n is a literal line break inside the value, so "Serahkan dengan\ngold"
        // contains two lines of text: "Serahkan dengan" and "gold".
        giveWithGoldLabel = "Serahkan dengan\ngold";
        giveWithGemLabel = "Beri dengan gem";
        giveGoldLabel = "Beri dengan gold";
        giveGemLabel = "Serahkan dengan\ngem";
        cancelGiveLabel = "Batal\nmenyerahkan";
        withdrawMoneyLabel = "Ambil\nuang";
        soldLabel = "Terjual";
        sellingLabel = "Menjual";
        giveLabel = "Serahkan";
        // voiceLabel1 and voiceLabel2 hold the same text but remain independent fields.
        voiceLabel1 = "Swara";
        voiceLabel2 = "Swara";
        noEnemyText = "Tidak ada musuh";
        rankLabel = "Peringkat";
        // The leading and trailing spaces belong to the value, so text placed directly before or
        // after it is spaced without adding spaces of its own.
        activePointLabel = " Active point ";
        registeringLabel = "Mendaftar";
        messageSentWaitText = "Pesan terkirim, harap tunggu konfirmasi";
        messageFailCheckText = "Pesan tidak bisa dikirim. Harap periksa account anda dan mulai kembali game-nya";
        userForDiscipleLabel = "User untuk\nmurid";
        messageSentLabel = "Pesan terkirim";
        messageFailLabel = "Pesan tidak bisa dikirim";
        predictedMessageSuccessText = "Selamat, kamu baru saja berhasil mengirim pesan yang diprediksi.";
        messageSendFailText = "Pengiriman pesan gagal.";
        passwordLengthText = "Password harus sepanjang 6 karakter (huruf)";
        numericPersonalPasswordText = "Masukkan nomor untuk password pribadi saja";
        enterPersonalPasswordText = "Masukkan password pribadi";
        chooseAccountText = "Pilih akun";
        emailOrPhoneMissingText = "Email atau nomor HP tidak dimasukkan";
        passwordMissingText = "Password tidak dimasukkan";
        accountNameTooShortText = "Nama account harus lebih panjang dari 5 karakter";
        // The phone formats appear only as message text; nothing in this class checks phone input
        // against them.
        invalidPhoneText = "Nomor HP tidak berlaku. Harap masukkan dengan format berikut: 0912345678 atau 84918765432";
        invalidEmailText = "Email tidak berlaku. Harap masukkan seperti format berikut: yournamehere@yahoo.com atau yournamehere@gmail.com";
        // The value ends with a newline after "baru", so it has a trailing line break in addition
        // to the one between "account" and "baru".
        registerNewAccountLabel = "Daftarkan account\nbaru\n";
        chooseServerLabel = "Pilih\nserver";
        forgotPassLabel = "Lupa pass\n";
        passwordLabel = "Password";
        String[] noAccountHintParts = {"Tidak memiliki account? Harap", "memilih menu daftar"};
        messageLabel = "Pesan";
        // The empty second entry gives this array the same two-element shape as the split labels
        // such as inventoryParts below, even though "Pesan" needs no split.
        messageLabelParts = new String[] {"Pesan", ""};
        noMessageText = "Tidak ada pesan";
        cancelProtectionText = "Apakah kamu ingin membatalkan fungsi perlindungan account";
        recoverAccountHintText = "Harap periksa informasi account dengan baik untuk me-recover account. Jika lupa password\n";
        phoneNumberLabel = "Nomor HP";
        emailLabel = "Email";
        accLabel = "Acc";
        pwdLabel = "Pwd";
        recoverPasswordUrlText = "Untuk me-recover password harap kunjungi website http://portal.example/matkhau";
        dragonBallLabel = "Dragon Ball";
        characterLabel = "Karakter";
        accountLabel = "Account";
        serverAccountLabel = "Server account";
        characterNameMissingText = "Nama karakter tidak dimasukkan";
        characterNameTooShortText = "Nama karakter terlalu pendek";
        // The limit of 15 letters exists only in this message; no length check is performed here.
        characterNameTooLongText = "Nama karakter tidak bisa lebih dari 15 huruf";
        characterNameChangeText = "Nama karakter harus diganti";
        characterNameLabel = "Nama karakter";
        loginLabel1 = "Masuk";
        loginLabel2 = "Masuk";
        registerLabel = "Daftar";
        revengeLabel = "Balas dendam";
        pleaseWaitLabel = "Harap tunggu";
        connectingLabel = "Menyambung";
        // As with other values here, the trailing space after "Downloading" is part of the stored
        // text.
        downloadingLabel = "Downloading ";
        errorRestartText = "Error! Harap ulang kembali game.";
        errorLabel = "Error!";
        changeZoneLabel = "Ubah zona";
        chooseZoneLabel = "Pilih zona";
        websiteForumLabel = "Website\nforum";
        serverLabel = "Server";
        String[] menuTabLabels = {"Inventory", "Kriya", "Potential", "Info", "Perlengkapan"};
        // Index 0 is an empty string, and the two labels sit at indices 1 and 2, so this array has
        // three elements.
        planitHairParts = new String[] {"", "Planit:", "Rambut:"};
        // raceNames is inherited and has three entries at indices 0 to 2: Earth, Namekian, Saiyan.
        raceNames = new String[] {"Earth", "Namekian", "Saiyan"};
        // These are ten separate menu entries at indices 0 to 9. Inserting or removing one shifts
        // the index of every entry after it.
        socialMenuLabels = new String[] {"Tantangan", "Praktek", "PK", "Tambah teman", "Undang clan", "Recover", "Informasi", "Chat pribadi", "Undang ke clan", "Blok undangan ke clan"};
        // tabLabelsA has four tabs. tabLabelsB below adds the Clan tab at index 3, which moves
        // "Func-/tion" from index 3 to index 4, so the same index can name different tabs in the
        // two arrays.
        tabLabelsA = new String[][] { {"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Func-", "tion"} };
        tabLabelsB = new String[][] { {"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Clan", ""}, {"Func-", "tion"} };
        // tabLabelsD is tabLabelsC without its third row, the "Inven-/tory" tab. It has two tabs
        // at indices 0 and 1, against three in tabLabelsC.
        tabLabelsC = new String[][] { {"Dis-", "ciple"}, {"Status", ""}, {"Inven-", "tory"} };
        tabLabelsD = new String[][] { {"Dis-", "ciple"}, {"Status", ""} };
        // There are ten slots, and only indices 0 to 4 hold text; indices 5 to 9 are empty
        // strings. hotkeyLabelsB has the same length and the same filled slots, so any index valid
        // in one array is valid in the other.
        hotkeyLabelsA = new String[] { "Tambah\nQ", "Tambah\nW", "Tambah\nE", "Tambah\nR", "Tambah\nT", "", "", "", "", "" };
        hotkeyLabelsB = new String[] { "Tambah\n7", "Tambah\n8", "Tambah\n9", "Tambah\n1", "Tambah\n3", "", "", "", "", "" };
        techNoPointText = "Teknik seranganmu tidak menambah point";
        senzuEmptyText = "Senzu Bean habis. Datang kembali untuk mengambil lagi";
        alreadyHereText = "Kamu sudah di daerah ini";
        // There are five fragments at indices 0 to 4. The first three read as pieces of one quest
        // prompt and the last two as a two-part closing message, so their positions must be kept.
        questFoundTextParts = new String[] { "Fenemukan", "di", "untuk menerima quest.", "Kamu telah menyelesaikan semua quest di versi ini", "harap menunggu versi yang akan datang." };
        // There are four options at indices 0 to 3. The last one carries its cost on a second line
        // after an embedded \n.
        deathOptionLabels = new String[] { "Darah habis", "Tunggu", "Kembali ke rumah", "Revive sekarang\n(1 gem)" };
        String[] mapTabLabels = { "Peta", "Penca\n-rian", "Clan" };
        // This array has 17 tips at indices 0 to 16. Some entries continue the text of the entry
        // before them; for example, index 11 "meskipun kamu offline" follows index 10 about the
        // Senzu Bean tree. Reordering entries or inserting between such pairs breaks those
        // sentences.
        tipsParts = new String[] { "Minta dari teman clanmu", "Semua skill bisa dipelajari dengan gratis di Kame-Sennin", "Jika kamu mempunya potential points yang cukup", "Kamu tidak bisa terbang atau menggunakan skill jika KI habis", "Serang monster dengan teman clan akan mendapatkan potential points lebih daripada latihan sendiri", "Berlatih bersama teman di zona yang tepat akan memberi potential points lebih daripada menyerang monster", "Saat diupgrade", "Senzu bean akan mengisi lebih banyak HP dan KI", "Log in setiap hari untuk mendapatkan Gem gratis", "Paha ayam akan mengisi HP dan KI sebanyak 100%. Tomat mengisi 100% KI. Wortel mengisi 100% HP.", "Pohon Senzu Bean akan berbuah secara berkala", "meskipun kamu offline", "Jika kamu tidak log in dalam 3 hari", "powermu akan menurun karena kemalasanmu", "Kekuatanmu akan berkurang saat menyerang monster", "tapi akan bertambah jika kamu berhenti", "Kehabisan Gem? Cari NPC Bora" };
        setupGuideText = "Setelah bergabung di kelas, kamu akan menerima quest dari Kepala Sekolah";
        serialNumberLabel = "Nomor seri";
        cardCodeLabel = "Kode kartu";
        payMethodText = "Pay Vina, Mobi, Viettel, VTC";
        cardPaymentLabel = "Kartu bayar";
        enterSerialText = "Harap masukkan nomor seri";
        enterCardCodeText = "Harap masukkan kode kartu";
        // These are short unit words kept apart from any number; "bil" and "mil" are stored
        // without surrounding spaces.
        billionLabel = "bil";
        millionLabel = "mil";
        // menuLabel, closeLabel and clearLabel are inherited fields, so they take effect for other
        // classes as well.
        menuLabel = "Menu";
        closeLabel = "Tutup";
        clearLabel = "Clear";
        nextLabel = "Lanjut";
        useLabel = "Pakai";
        yesLabel = "Ya";
        noLabel = "Tidak";
        exitLabel = "Keluar";
        // chatLabel is inherited, while chatLabel2 further down is a private field with the same
        // text.
        chatLabel = "Chat";
        okLabel = "OK";
        rememberLabel = "Ingat";
        acceptLabel = "Terima";
        // cancelLabel2 repeats the text of cancelLabel but is a distinct field, so the two can be
        // changed independently.
        cancelLabel2 = "Batal";
        chooseLabel = "Pilih";
        enterLabel = "Enter";
        openLinkLabel = "Buka link";
        newCharacterLabel = "Karakter baru";
        backLabel = "Kembali";
        killLabel = "Bunuh";
        killBossLabel = "Bunuh boss";
        goldLabel = "gold";
        gemLabel = "gem";
        rubyLabel = "ruby";
        pkPointIsText = "PK Point kamu adalah";
        attacksYouText = "menyerangmu";
        notEnoughKiText = "Tidak cukup KI";
        youReceivedText = "Kamu menerima";
        youLearnedText = "Kamu telah mempelajari";
        friendLabel = "Teman";
        enemyLabel = "Musuh";
        noFriendText = "Tidak ada teman";
        worldChatLabel = "World chat";
        changeFlagLabel = "Ganti bendera";
        optionsLabel = "Pilihan";
        raiseResolutionLabel = "Naikkan resolusi (device kuat)";
        lowerResolutionLabel = "Turunkan resolusi (device lemah)";
        serverNewsLabel = "Kabar Server";
        specialAuraLabel = "Aura khusus";
        powerAuraLabel = "Aura daya";
        smallScreenLabel = "Layar kecil";
        bigScreenLabel = "Layar besar";
        screenSizeQuestion = "Apakah kamu ingin keluar untuk merubah ukuran layar?";
        chestLabel = "Peti";
        chestLabelParts = new String[] {"Peti", ""};
        // The hyphen is stored inside the first fragment. Concatenating the elements as they are
        // gives "Inven-taris", not "Inventaris", and the same applies to connectParts, giveParts,
        // receiveParts, leaveParts, createParts and findParts.
        inventoryParts = new String[] {"Inven-", "taris"};
        connectParts = new String[] {"mengga-", "bungkan"};
        mapParts = new String[] {"Peta", ""};
        giveParts = new String[] {"membe-", "rikan"};
        receiveParts = new String[] {"mene-", "rima"};
        zoneParts = new String[] {"Zona", ""};
        zoneLabel = "Zona";
        mapLabel = "Peta";
        receiveItemText = "Terima item";
        receiveLabel = "Terima";
        receiveAllLabel = "Terima semua";
        goToBlinkingPointText = "Pergi ke titik berkedip di peta untuk pencarian";
        // Each of these three race-restriction texts ends with a newline that is part of the
        // value.
        earthOnlyText = "Hanya untuk Bumi\n";
        namekianOnlyText = "Hanya untuk Namekian\n";
        saiyanOnlyText = "Hanya untuk Saiyan\n";
        powerRequiredLabel = "Power dibutuhkan";
        yourPowerLabel = "Power kamu";
        usedLabel = "Dipakai";
        placeLabel = "tempat";
        upgradeLabel = "Upgrade";
        upgradingLabel = "Sedang mengupgrade";
        addShortcutLabel = "Tambahkan\nShort cut";
        inPlaceLabel = "di\ntempat";
        moveToChestLabel1 = "Pindahkan ke peti";
        moveToChestLabel2 = "Pindahkan ke peti";
        chatLabel2 = "Chat";
        missedLabel = "Meleset";
        donateLabel = "Sumbang";
        receiveLabel2 = "Terima";
        pressTwiceLabel = "Tekan dua kali";
        canHarvestLabel = "Bisa memanen";
        // pressYLabel and pressHashLabel are inherited. Each value ends with an opening
        // parenthesis, which is part of the stored text.
        pressYLabel = "Tekan Y untuk terima (";
        pressHashLabel = "Tekan # untuk terima (";
        replayGameText = "Harap ulangi game";
        onlineLabel = "Online";
        offlineLabel = "Offline";
        befriendLabel = "Berteman";
        chatWithPlayerLabel = "Chat dengan pemain";
        chatWithLabel = "Chat dengan";
        capsuleDonateLabel = "Capsule Donate";
        personalCapsuleLabel = "Personal Capsule";
        clanCapsuleLabel = "Clan's Capsule";
        giveBeanLabel = "Berikan bean";
        receiveBeanLabel = "Terima bean";
        requestBeanLabel = "Minta bean";
        timeLabel = "waktu";
        receivedLabel = "Diterima";
        powerLabel = "Power";
        joinDateLabel = "Tanggal bergabung";
        clanLeaderLabel = "Pemimpin Clan";
        viceLeaderLabel = "Wakil pemimpin clan";
        powerPointsLabel = "Power points";
        memberLabel = "Anggota";
        // memberParts and clanChatParts keep the two-element shape. clanChatParts splits into
        // "Chat" and "clan" without a hyphen, unlike the hyphenated arrays.
        memberParts = new String[] {"Anggota", ""};
        clanChatParts = new String[] {"Chat", "clan"};
        leaveParts = new String[] {"Menin-", "ggalkan"};
        createParts = new String[] {"Memb-", "uat"};
        findParts = new String[] {"Mene-", "mukan"};
        // sloganParts and iconParts have a single element, so only index 0 exists; reading index 1
        // throws ArrayIndexOutOfBoundsException.
        sloganParts = new String[] {"Slogan"};
        iconParts = new String[] {"Icon"};
        requestBeanParts = new String[] {"Permintaan", "kacang"};
        // clanLevelLabel holds the same text as skillLevelLabel, set further down, but the two are
        // separate fields.
        clanLevelLabel = "Level";
        clanBirthdayLabel = "Ulang tahun clan";
        clanListLabel = "Daftar clan";
        notInClanText = "Tidak bergabung dengan clan";
        // This array has five fragments at indices 0 to 4. Indices 0 and 1, and then 3 and 4, each
        // complete one sentence, so their order matters.
        onlyMemberHintParts = new String[] {"Kamulah satu-satunya", "anggota klan ini", "Seseorang bisa meminta untuk bergabung", "Kamu bisa memilih pemain lain", "untuk mengundang mereka ke clan"};
        enterClanNameLabel = "Masukkan nama clan";
        clanNameLabel = "Nama clan";
        clanChatLabel = "Chat clan";
        enterNewClanNameText = "Masukkan nama clan yang ingin kamu buat";
        enterClanSloganLabel = "Masukkan slogan clan";
        joinClanQuestion = "Apakah kamu ingin bergabung dengan clan?";
        chooseClanIconText = "Pilih icon clan";
        clanJoinRequestText = "Permintaan bergabung ke clan";
        viewClanMembersLabel = "Lihat anggota clan";
        appointViceLeaderLabel = "Memerintah wakil pemimpin\n";
        appointLeaderLabel = "Memerintah pemimpin\n";
        disbandLabel = "Bubarkan";
        kickMemberLabel = "Keluarkan anggota";
        pleaseEnterClanNameText = "Harap masukkan nama clan";
        pleaseEnterClanSloganText = "Harap masukkan slogan clan";
        clanNotFoundText = "Tidak bisa menemukan clan";
        // agoLabel is an inherited field, set here in the middle of the clan texts.
        agoLabel = "lalu";
        searchClanLabel = "Mencari clan";
        tradeLabel = "Bertukar";
        tradeNotLockingText = "Tidak mengunci transaksi";
        tradeUnlockedText = "Transaksi tidak terkunci";
        tradeLockedText = "Transaksi terkunci";
        tradeWasLockedText = "Transaksi dikunci";
        lockTradeLabel = "Kunci transaksi";
        waitingPartnerLockText = "Menunggu lawan mengunci transaksi";
        pressDoneText = "Tekan 'Selesai'";
        doneLabel = "Selesai";
        partnerLabel = "Lawan";
        youLabel = "Kamu";
        lockLabel = "Kunci";
        tradeAmountLabel = "Jumlah Transaksi";
        tradeExitLabel = "Keluar";
        leaveLabel = "Tinggalkan";
        sellLabel = "Jual";
        enterTradeMoneyText = "Masukkan uang untuk bertransaksi";
        enterMoneyLabel = "Masukkan uang";
        wrongAmountText = "Jumlah salah, harap ulang kembali";
        notEnoughMoneyText = "Uang tidak cukup, harap ulang kembali";
        enterTradeQuantityText = "Masukkan jumlah yang hendak ditukarkan";
        enterQuantityLabel = "Masukkan jumlah";
        wrongQuantityText = "Jumlah salah, harap ulang kembali";
        alreadyOwnItemText = "Kamu telah memiliki item ini";
        unlockBeforeTradeText = "Harap diunlock sebelum bertukar item ini";
        baseLabel = "Dasar";
        needLowerLabel = "butuh";
        needLabel = "Butuh";
        freeLabel = "Bebas";
        chooseItemLabel = "Pilih item";
        randomLabel = "Acak";
        helloText = "Halo!";
        whatToBuyText = "Apa yang ingin kamu beli?";
        whatToLearnText = "Apa yang ingin kamu pelajari?";
        confirmTradeItemText = "Apakah kamu yakin ingin bertukar dengan item ini?";
        learnWithLabel = "Belajar dengan";
        buyWithLabel = "Beli dengan";
        cannotWhileDeadText = "Kamu tidak bisa melakukan ini saat mati";
        useForCombineLabel = "Gunakan untuk kombinasi";
        useForTradeLabel = "Gunakan untuk bertukar";
        notEnoughGemWorldChatText = "Tidak cukup gem untuk chat di world channel";
        // The gem cost appears only in the label text; nothing in this class charges or checks
        // gems.
        worldChatCostLabel = "Chat di world channel (5 gem)";
        tradeRequestText = "ingin bertukar dengan kamu, terima?";
        justUpgradedText = "Kamu baru saja mengupgrade";
        toLabel = "ke";
        potentialForWhisText = "potential untuk Whis untuk belajar";
        potentialPointsLabel = "Potential points";
        achievementPointLabel = " Achievement point ";
        increasedLowerLabel = "bertambah";
        increasedLabel = "Bertambah";
        youOnlyHaveText = "Kamu hanya memiliki";
        // This fragment begins with the lowercase word that follows youOnlyHaveText and a number,
        // so the two fields read as one sentence when placed around a count.
        trainMoreText = "potential points. Mari latihan lagi untuk mendapatkannya." ;
        wantToUseText = "Apakah kamu ingin menggunakan";
        potentialToAddText = "potential pts untuk ditambahkan";
        forHpText = "untuk HP?";
        forKiText = "untuk KI?";
        forAttackText = "untuk serangan?";
        forCriticalText = "untuk critical?";
        whenYouHaveText = "Saat kamu punya";
        // Like freeUpgradeText here, several potential-point texts start mid-sentence and are
        // meant to follow whenYouHaveText or a number.
        freeUpgradeText = "potential points, kamu bisa meng-upgrade dengan gratis";
        buyRecipeText = "Disamping itu kamu bisa membeli resep di Uron untuk belajar dengan cepat";
        hpLabel = "HP";
        kiLabel = "KI";
        attackStatLabel = "Serang";
        armorLabel = "Armor";
        vitalityLabel = "Vitality";
        criticalLabel = "Critical";
        skillLevelLabel = "Level";
        kiUsageLabel = "Pemakaian KI:";
        cooldownLabel = "Tenang";
        maxLevelReachedText = "Level maksimum tercapai";
        nextLevelRequiresText = "Level berikut dibutuhkan";
        potentialLabel = "potential";
        notLearnedText = "Belum dipelajari";
        requiresLabel = "Butuh";
        learnLabel = "Belajar";
        gain20HpText = "untuk mendapatkan 20 HP";
        gain20MpText = "untuk mendapatkan 20 MP";
        gain1PowerPointText = "untuk mendapatkan 1 power point";
        // The grid has three rows of three names, so valid indices run from [0][0] to [2][2].
        masterNames = new String[][] { {"Gohan", "Krillin", "Yamcha"}, {"Dende", "Piccolo", "Kami"}, {"Vegeta", "Raditz", "Kakarot"} };
        questPlaceLabel = "Tempat quest";
        noQuestText = "Kamu tidak memiliki quest.";
        completionRewardLabel = "Hadiah karena selesai";
        questAchievementLabel = "Quest achievement";
        equipmentLabel = "Perlengkapan";
        whatToDoText = "Apa yang ingin kamu lakukan";
        selectLabel1 = "Pilih";
        selectLabel2 = "Pilih";
        chooseDestinationText = "Pilih tujuanmu";
        disableWorldChannelText = "OK untuk menonaktifkan Dunia Saluran";
        enableWorldChannelText = "OK untuk menyalakan world channel";
        newGameLabel = "Game baru";
        playAccountLabel = "Account bermain";
        notRegisteredText = "Tidak mendaftar belum";
        // Read by other classes; no row above had these texts.
        sendLabel = "Kirim";
        // These remaining fields are inherited; assigning them last means they are set only once
        // every private field above has been set.
        introText = "Sentuh layar untuk menggerakkan karakter";
        beanRequestLine = "Minta bean";
        joinRequestLine = "Permintaan bergabung ke clan";
        basicLabel = "Dasar";
        advancedLabel = "Lanjutan";
        buyLabel = "Beli";
        // shopCloseLabel has the same text as closeLabel, and gemUnitLabel and goldUnitLabel below
        // repeat gemLabel and goldLabel. Each is still its own field.
        shopCloseLabel = "Tutup";
        shopTitle = "Toko";
        gemUnitLabel = "gem";
        goldUnitLabel = "gold";
        // There are five tab rows of two fragments each at indices 0 to 4. The last row has an
        // empty second fragment, keeping the two-element shape.
        consignTabTitles = new String[][] { {"Perleng-", "kapan"}, {"Akse-", "soris"}, {"Pen-", "dukung"}, {"Lain-", "lain"}, {"Dijual", ""} };
        // pleaseWaitText differs from pleaseWaitLabel by its trailing ellipsis. It is the final
        // assignment, after which the method returns.
        pleaseWaitText = "Harap tunggu...";
    }
}
